/*
 * Shows the validation screen with a Hilt-provided ValidationViewModel, collecting its state into
 * AttachmentContent. A documents map read from the previous back stack entry goes, with this entry
 * and the view model, to a ValidationObserverEffect. That effect is tied to the current lifecycle
 * owner. Empty-state and back-link clicks are routed to the host's confirmation and pop actions.
 */
package com.fendedex.espaceclient.app.pdd

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.fendedex.espaceclient.app.pdd.confirmation.validation.ValidationViewModel
import app.ui.state.AttachmentContent
import app.pdd.documents.DocumentPair

@Composable
fun ValidationScreenContent(
    arianeStepsHolder: PddNavHost,
    stackEntry: NavBackStackEntry,
) {
    val viewModel: ValidationViewModel = hiltViewModel()
    val uiState by viewModel.state.collectAsState()
    // Null when there is no previous entry or nothing is stored under "documents".
    val documentsMap =
        arianeStepsHolder.navigator.previousBackStackEntry?.savedStateHandle?.get<Map<String, DocumentPair>>("documents")

    // The lifecycle owner is the only key, so the effect is disposed and run again only when the
    // owner changes.
    DisposableEffect(LocalLifecycleOwner.current, ValidationObserverEffect(stackEntry, viewModel, documentsMap))

    // onEmpty is remembered per host, while the pop callbacks are the host's existing
    // navigationActions properties.
    AttachmentContent(
        state = uiState,
        onEmpty = remember(arianeStepsHolder) { ShowConfirmationAction(arianeStepsHolder) },
        onBeneficiaryClick = arianeStepsHolder.navigationActions.popBeneficiaire,
        onSituationClick = arianeStepsHolder.navigationActions.popSituation2,
    )
}
