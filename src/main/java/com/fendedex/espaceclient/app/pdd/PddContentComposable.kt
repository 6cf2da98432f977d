/*
 * Wraps the fragment's LoginAlreadyDoneContent in AppTheme, so the home screen draws under that
 * theme.
 */
package com.fendedex.espaceclient.app.pdd

import androidx.compose.runtime.Composable
import ui.navigation2.AppTheme

class PddContentComposable(
    val fragment: PDDFragment,
) {
    @Composable
    operator fun invoke() {
        AppTheme { LoginAlreadyDoneContent(fragment)() }
    }
}
