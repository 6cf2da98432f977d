/*
 * Loads the details for one attachment key and fills the view model's UI state with them, plus
 * three callbacks that edit or submit the documents. On success the state gets the step index, a
 * document name, the counts and the given documents map. Each later edit writes the new map into
 * both the state and the saved state handle under "documents".
 */
package card

import app.documentscan.ScanPage
import app.pdd.documents.DocumentItem
import app.pdd.documents.DocumentPair
import app.ui.NavigationState
import com.fendedex.espaceclient.app.pdd.justificatif.JustificatfsViewModel
import com.fendedex.espaceclient.app.pdd.justificatif.PjState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

suspend fun JustificatfsViewModel.loadPjDetails(
    pjKey: String,
    position: Int,
    documents: Map<String, DocumentPair>,
) {
    // Stores scanned pages under the current document name. One page fills only the given side.
    // Two pages replace the pair, with the first as recto and the last as verso. Any other count
    // leaves the state unchanged.
    val onDocumentLoaded: (List<ScanPage>, CardSide) -> Unit = { pages, side ->
        uiState.update { uiState ->
            val documentName = uiState.documentName
            val currentTypeDocument = uiState.documents[documentName] ?: DocumentPair(null, null)
            val newTypeDocument = when (pages.size) {
                1 -> {
                    when (side) {
                        CardSide.RECTO -> currentTypeDocument.copy(
                            recto = DocumentItem(pages.first(), "$documentName-recto"),
                        )

                        CardSide.VERSO -> currentTypeDocument.copy(
                            verso = DocumentItem(pages.first(), "$documentName-verso"),
                        )
                    }
                }
                2 -> DocumentPair(
                    recto = DocumentItem(pages.first(), "$documentName-recto"),
                    verso = DocumentItem(pages.last(), "$documentName-verso"),
                )
                else -> null
            }
            newTypeDocument?.let { newDocument ->
                val documents = uiState.documents.toMutableMap()
                // documentName must already be set, as the success branch below does, or this
                // throws.
                documents[documentName!!] = newDocument
                savedStateHandle["documents"] = documents
                uiState.copy(
                    documents = documents,
                )
            } ?: run {
                uiState
            }
        }
    }
    val onValidateClicked: () -> Unit = {
        val current = uiState.value
        if (current.nbrPjMandatory > 1 && current.currentStepIndex < current.nbrPj - 1) {
            uiState.update { uiState ->
                uiState.copy(
                    action = NavigationState(
                        PjState.Loaded(current.currentStepIndex + 1, current.documents),
                    ),
                )

            }
        } else {
                uiState.update { uiState ->
                    uiState.copy(
                        action = NavigationState(
                            PjState.Documents(current.documents),
                        ),
                    )
                }
        }
    }
    // Clears only the given side of the current pair and keeps the other.
    val onPjDeleted: (CardSide) -> Unit = { side ->
        uiState.update { uiState ->
            val documentName = uiState.documentName
            val currentTypeDocument = uiState.documents[documentName] ?: DocumentPair(null, null)
            val newTypeDocument = when (side) {
                CardSide.RECTO -> currentTypeDocument.copy(
                    recto = null,
                )

                CardSide.VERSO -> currentTypeDocument.copy(
                    verso = null,
                )
            }
            val documents = uiState.documents.toMutableMap()
            documents[documentName!!] = newTypeDocument
            savedStateHandle["documents"] = documents
            uiState.copy(
                documents = documents,
            )
        }
    }
    runCatching {
        // A null result becomes an exception here, so it ends in the failure branch.
        attachmentPddRepository.getSituationDetails(pjKey)!!
    }.onSuccess { pjDetails ->
        uiState.update {
            it.copy(
                isLoading = false,
                currentStepIndex = position,
                documentName = when (pjDetails.nbreDocumentsObligatoire) {
                    // With one mandatory document all names are joined, so ["A", "B"] gives "A ou
                    // son B"; otherwise position must index into documents.
                    1 -> pjDetails.documents.joinToString(" ou son ")
                    else -> pjDetails.documents[position]
                },
                nbrPj = pjDetails.documents.size,
                nbrPjMandatory = pjDetails.nbreDocumentsObligatoire,
                documents = documents,
                onPjLoaded = onDocumentLoaded,
                onValidateClicked = onValidateClicked,
                onPjDeleted = onPjDeleted,
            )
        }
    }.onFailure {
        // Cancellation is rethrown so the coroutine stops instead of showing a failure.
        if (it is CancellationException) throw it
        uiState.update {
            it.copy(isFailure = true)
        }
    }
}
