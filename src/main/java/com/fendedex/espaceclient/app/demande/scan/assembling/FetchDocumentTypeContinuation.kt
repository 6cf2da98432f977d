/*
 * Decides whether to suggest a detected document type or let the user pick one. It records a
 * document-transmission action, emits Idle and checks the profile's capability. Without that
 * capability, or when prediction fails, times out or returns AUTRE, it falls back to
 * showManualSelectionList(null). Otherwise it emits DialogConfirmation with the predicted type.
 */
package com.fendedex.espaceclient.app.demande.scan.assembling

import app.documents.DocumentRef
import documents.ProfessionalInfoLayout
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.cancellation.CancellationException
import parcours.ParcoursType
import kotlin.time.DurationUnit
import timber.log.Timber
import kotlin.time.toDuration

suspend fun DemandeTypeDocumentBottomSheetDialogViewModel.fetchDocumentType() {
    Timber.d("[fetchDocumentType] - start")
    actionsRepository.sendItem(
        ParcoursType.ASSURE_TRANSMETTRE_DOCUMENT,
        universeRepository.universeRequest
    )
    // Idle is emitted before the profile and prediction calls so that the analysis animation shows
    // while they run.
    mutableState.value = DemandeTypeDocumentBottomSheetDialogViewModel.Event.Idle

    val hasAutoDocProcessCapability =
        profilRepository.fetchProfil(universeRepository.universeRequest)?.hasAutoDocProcessCapability
    Timber.d("[fetchDocumentType] - Current user hasAutoDocProcessCapability %s", hasAutoDocProcessCapability)

    // A null profile and a null or false flag all count as no capability.
    if (hasAutoDocProcessCapability != true) {
        showManualSelectionList(null)
        Timber.d("[fetchDocumentType] - END")
        return
    }

    // Only identified documents are sent, and any other DocumentRef kinds in the session are
    // skipped.
    val documentToSend = demandeSessionRepository.items
        .filterIsInstance<DocumentRef.IdentifiedDocument>()

    Timber.d("[fetchDocumentType] - document to send : $documentToSend ")
    // runCatching turns the timeout and any detection failure into null, which falls back to the
    // manual list. Cancellation of the caller is rethrown.
    val iaDetectionResult = kotlin.runCatching {
        // loadCount() is read as milliseconds, so 5000 gives the prediction a five-second limit.
        withTimeout(applicationConfigurationRepository.loadCount().toDuration(DurationUnit.MILLISECONDS)) {
            sendDocuments(documentToSend)
        }
    }.onFailure { if (it is CancellationException && it !is TimeoutCancellationException) throw it }
    val iaResult = iaDetectionResult.getOrNull()

    if (iaResult == null) {
        showManualSelectionList(null)
        Timber.d("[fetchDocumentType] - END")
        return
    }

    Timber.d("[fetchDocumentType] - Ia result : $iaResult ")
    if (iaResult != ProfessionalInfoLayout.AUTRE) {
        Timber.d("[fetchDocumentType] - show confirmation dialog ")
        mutableState.value =
            DemandeTypeDocumentBottomSheetDialogViewModel.Event.DialogConfirmation(iaResult)
    } else {
        showManualSelectionList(null)
        Timber.d("[fetchDocumentType] - END")
    }
}
