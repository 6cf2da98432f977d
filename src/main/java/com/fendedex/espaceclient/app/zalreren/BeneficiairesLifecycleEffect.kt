/*
 * Serves as the DisposableEffect body for the beneficiary screen: each run creates a
 * BeneficiairesLifecycleObserver over the shared HelpState and view model, adds it to the
 * back-stack entry's lifecycle, and returns a BeneficiairesResetAction holding that same entry,
 * observer and view model.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavBackStackEntry
import com.fendedex.espaceclient.app.zalreren.beneficiary.BeneficiairesViewModel
import ui.state.HelpState

class BeneficiairesLifecycleEffect(private val navBackStackEntry: NavBackStackEntry, private val selectionState: HelpState, private val viewModel: BeneficiairesViewModel) : (DisposableEffectScope) -> DisposableEffectResult {


    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = BeneficiairesLifecycleObserver(this.selectionState, viewModel)
        navBackStackEntry.lifecycle.addObserver(observer)
        return BeneficiairesResetAction(navBackStackEntry, observer, viewModel)
    }
}
