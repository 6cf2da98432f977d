/*
 * Shows the supporting-documents step for the beneficiary, situation code and step index taken
 * from the route arguments. Document maps are read from the previous back stack entry and from
 * this entry's saved state, each falling back to an empty map. Both maps go to a lifecycle effect
 * that reloads documents on resume. Loading a document goes through SituationDocumentsSaver, which
 * opens the justificatif step at the index it receives. Deleting a document goes through
 * DocumentsChangeHandler, which opens validation.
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
import com.fendedex.espaceclient.app.pdd.justificatif.JustificatfsViewModel
import com.fendedex.espaceclient.app.pdd.justificatif.Justificatif
import com.fendedex.espaceclient.app.pdd.justificatif.ViewState
import app.pdd.documents.DocumentPair as Document

class JustificatifsDestination(
    val pddHost: ArianeStepsHolder
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedVisibilityScope,
        entry: NavBackStackEntry,
    ) {
        val beneficiaryId = entry.arguments?.getString("beneficiaryId")!!
        val situationCode = entry.arguments?.getString("situationCode")!!
        // Bundle.getInt returns 0 when the key is absent, so this !! fails only when arguments is
        // null, and a missing stepIndex silently becomes step 0.
        val stepIndex = entry.arguments?.getInt("stepIndex")!!
        // These are the documents that SituationDocumentsSaver stored on the previous screen's
        // entry before navigating here; a missing entry or key gives an empty map.
        val previousDocuments = pddHost.navigator.previousBackStackEntry
            ?.savedStateHandle
            ?.get<Map<String, Document>>("documents")
            .orEmpty()
        val documents = entry
            ?.savedStateHandle
            ?.get<Map<String, Document>>("documents")
            .orEmpty()
        val owner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val viewModel = hiltViewModel<JustificatfsViewModel>(owner)
        val uiState by viewModel.state.collectAsState()

        DisposableEffect(
            LocalLifecycleOwner.current,
            ObserverDisposableEffect(
                entry,
                viewModel,
                situationCode,
                stepIndex,
                previousDocuments,
                documents,
            )
        )

        // The cast throws if the view model ever emits a state that is not a ViewState.
        val result = uiState as ViewState
        Justificatif(
            justificatfsUIState = result,
            onPjLoaded = remember(pddHost, beneficiaryId, situationCode) {
                SituationDocumentsSaver(
                    pddHost,
                    beneficiaryId,
                    situationCode
                )
            },
            onPjDeleted = remember(pddHost, beneficiaryId, situationCode) {
                DocumentsChangeHandler(
                    pddHost,
                    beneficiaryId,
                    situationCode
                )
            },
        )
    }
}
