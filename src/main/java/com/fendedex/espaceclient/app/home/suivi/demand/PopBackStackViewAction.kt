/*
 * Pops one entry from the NavController found through the ComposeView's view hierarchy; the
 * summary screen uses it as its dismiss action.
 */
package com.fendedex.espaceclient.app.home.suivi.demand

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController

internal class PopBackStackViewAction(
    private val composeView: ComposeView
) : () -> Unit {
    override fun invoke() {
        composeView.findNavController().popBackStack()
    }
}
