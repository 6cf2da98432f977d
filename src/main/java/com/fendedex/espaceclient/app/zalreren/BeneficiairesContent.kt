/*
 * Renders the beneficiary list screen: a Hilt-provided BeneficiairesViewModel supplies the
 * collected state, a DisposableEffect keyed on the back-stack entry's lifecycle installs
 * BeneficiairesLifecycleEffect, and two remembered callbacks route user actions outward. Selecting
 * forwards one value to onSubmit, while a beneficiary click records into selectionState and calls
 * the navigation actions.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import zalreren.beneficiary.ZalreRenBeneficiairesRoute
import zalreren.beneficiary.BeneficiairesState
import com.fendedex.espaceclient.app.zalreren.beneficiary.BeneficiairesViewModel
import ui.state.HelpState

class BeneficiairesContent(private val viewModel: ZalrerenNavigationActions, private val selectionState: HelpState, private val onSubmit: (String?, String?, String?, String?, String?) -> Unit) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, stackEntry: NavBackStackEntry) {
        // This local shadows the viewModel field; the field, a ZalrerenNavigationActions, is
        // reached only through this.viewModel below.
        val viewModel: BeneficiairesViewModel = hiltViewModel()
        DisposableEffect(stackEntry.lifecycle, BeneficiairesLifecycleEffect(stackEntry, this.selectionState, viewModel))
        val uiState: BeneficiairesState = viewModel.uiState.collectAsState().value

        val onSelect = remember(this.onSubmit) { ZalrerenSingleArgForwarder(this.onSubmit) }
        val onBeneficiaryClick = remember(this.selectionState, this.viewModel) {
            ResultStateCollector(this.selectionState, this.viewModel)
        }
        ZalreRenBeneficiairesRoute(uiState, onSelect, onBeneficiaryClick)
    }
}
