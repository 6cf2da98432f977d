package com.fendedex.espaceclient.app.pdd

import ui.state.HelpState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavBackStackEntry
import com.fendedex.espaceclient.app.pdd.landing.LandingViewModel

class LandingDisposableEffect(
    private val navBackStackEntry: NavBackStackEntry,
    private val trackingHolder: HelpState,
    private val viewModel: LandingViewModel
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * The observer uses only the tracking holder. The view model is used just by the reset action
     * run on dispose.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LandingObserver(trackingHolder)
        navBackStackEntry.lifecycle.addObserver(observer)
        val resetAction = LandingResetAction(viewModel)
        return scope.onDispose {
            navBackStackEntry.lifecycle.removeObserver(observer)
            resetAction.dispose()
        }
    }
}
