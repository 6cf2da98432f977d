package com.fendedex.espaceclient.app.zalreren

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Shows the ZALREREN screen with its carte PDF and back actions.
 */
internal class ZalrerenTopBarContent(
    private val fragment: ZalrerenFragment
) : (Composer, Int) -> Unit {
    // ZalrerenScreen with the fragment's actions; a composable lambda runs as (Composer, Int) -> Unit.
    private val content: @Composable () -> Unit = {
        ZalrerenScreen(
            OpenDalnoRioAction(fragment),
            PopBackAction(fragment)
        )
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, flags: Int) {
        (content as (Composer, Int) -> Unit)(composer, flags)
    }
}
