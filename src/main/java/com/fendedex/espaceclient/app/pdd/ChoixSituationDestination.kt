/*
 * Renders RadiationDialog for the beneficiary named in the route, using a Hilt view model scoped
 * to the current view model store owner and collecting its state. A lifecycle effect for the entry
 * is registered before the dialog is drawn. The primary and secondary actions are remembered on
 * host and beneficiary, so their instances persist across recompositions until either key changes.
 */
package com.fendedex.espaceclient.app.pdd

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.radiation.RadiationDialog
import com.fendedex.espaceclient.app.pdd.situation.choix.ChoixSituationViewModel

class ChoixSituationDestination(
    val pddHost: ArianeStepsHolder
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedVisibilityScope,
        entry: NavBackStackEntry,
    ) {
        // The !! throws when the route carries no beneficiaryId string, so every route to this
        // destination must supply it.
        val beneficiaryId = entry.arguments?.getString("beneficiaryId")!!
        // Fails with an explicit message when no owner is present in the composition.
        val owner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val viewModel = hiltViewModel<ChoixSituationViewModel>(owner)
        val uiState by viewModel.state.collectAsState()

        DisposableEffect(LocalLifecycleOwner.current, ChoixSituationDisposableEffect(entry, viewModel, beneficiaryId))

        RadiationDialog(
            state = uiState,
            onPrimaryAction = remember(pddHost, beneficiaryId) { BeneficiaryNavigation(pddHost, beneficiaryId) },
            onSecondaryAction = remember(pddHost, beneficiaryId) { NavigateToOtherStepAction(pddHost, beneficiaryId) },
            onTooltipClicked = ShowTooltipReference(viewModel),
            onHideDialog = HideTooltipFunction(viewModel),
        )
    }
}
