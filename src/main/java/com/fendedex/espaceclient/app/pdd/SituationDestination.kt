/*
 * Shows the situation choice for one beneficiary: the beneficiaryId route argument drives a Hilt
 * view model, whose collected state is rendered by SituationContent. SituationObserverEffect loads
 * the situation on each resume and runs a reset action on disposal. Choosing a situation opens the
 * justificatif step at index "0" via SituationSelectedHandler.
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
import com.fendedex.espaceclient.app.pdd.situation.SituationViewModel
import app.situation.SituationContent

class SituationDestination(
    val pddHost: ArianeStepsHolder
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedVisibilityScope,
        entry: NavBackStackEntry,
    ) {
        // Throws if the route has no beneficiaryId string.
        val beneficiaryId = entry.arguments?.getString("beneficiaryId")!!
        val owner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val viewModel = hiltViewModel<SituationViewModel>(owner)
        val uiState by viewModel.state.collectAsState()

        DisposableEffect(LocalLifecycleOwner.current, SituationObserverEffect(entry, viewModel, beneficiaryId))

        SituationContent(
            situationUIState = uiState,
            onSituationSelected = remember(pddHost, beneficiaryId) {
                SituationSelectedHandler(
                    pddHost,
                    beneficiaryId
                )
            },
            onTooltipClicked = ShowTooltipReference2(viewModel),
            onHideDialog = HideTooltipReference(viewModel),
        )
    }
}
