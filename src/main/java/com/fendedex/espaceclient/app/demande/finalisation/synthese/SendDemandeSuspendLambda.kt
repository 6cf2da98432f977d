/*
 * Submits the completed request: it resets the confirmation event, builds the request, clears
 * cached demand data, then processes it with the active universe. On success it publishes a
 * Success event built from the outcome and the request, then passes the attachments to
 * sendIaDocument in a detached coroutine.
 */
package com.fendedex.espaceclient.app.demande.finalisation.synthese

import demande.ProcessingOutcome
import app.demande.navigation.sendIaDocument
import app.repository.PreallocatedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal suspend fun DemandeSyntheseViewModel.sendDemande() {
        // Resetting first means a failed or non-Success run leaves Idle rather than the previous
        // submission's event.
        eventLiveData.value = DemandeSyntheseViewModel.ConfirmationEvent.Idle

        // A null build aborts with PreallocatedException before any repository is called.
        val demandeComplete = demandeCompleteBuilder.result ?: throw PreallocatedException.PREALLOCATED

        demarcheRepository.clearCachedDemandData()
        val activeUniverse = universeRepository.getUniverseRequest()

        val response = sendDemandeRepository.process(demandeComplete, activeUniverse)

        if (response is ProcessingOutcome.Success) {
            val attachments = demandeComplete.documents

            // Document type labels are joined with "::"; for example, attachments labelled A and B
            // give "A::B".
            eventLiveData.value =
                    DemandeSyntheseViewModel.ConfirmationEvent.Success(
                            response.processingTime,
                            attachments.joinToString("::") { it.type.label },
                            demandeComplete.codeSoin,
                            if (demandeComplete.beneficiaire.isAssurePrincipal) {
                                "utilisateur principal"
                            } else {
                                "bénéficiaire"
                            }
                    )

            // The new scope with SupervisorJob is not a child of the caller, so this work is not
            // cancelled with the caller's coroutine and sendDemande returns without waiting for
            // it.
            CoroutineScope(dispatcher + SupervisorJob()).launch {
                sendIaDocument(this@sendDemande, attachments)
            }
        }
    }
