/*
 * Supplies the fragment's Compose content as a raw (Composer, Int) function: the stored composable
 * lambda wraps ZalrerenTopBarContent in AppTheme, and invoke runs that lambda directly with the
 * composer and flags it receives.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import ui.navigation2.AppTheme

/**
 * Content of the ZALREREN fragment, wrapped in [AppTheme].
 */
internal class ZalrerenScaffoldContent(
    private val fragment: ZalrerenFragment
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable () -> Unit = {
        AppTheme(ZalrerenTopBarContent(fragment) as @Composable () -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, flags: Int) {
        (content as (Composer, Int) -> Unit)(composer, flags)
    }
}
