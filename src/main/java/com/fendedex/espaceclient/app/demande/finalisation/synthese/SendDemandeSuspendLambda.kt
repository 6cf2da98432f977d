package com.fendedex.espaceclient.app.demande.finalisation.synthese

import demande.ProcessingOutcome
import com.fendedex.espaceclient.service.error.MissingDataException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Sets the event to Idle first. Any outcome other than Success leaves it at Idle.
 */
private suspend fun DemandeSyntheseViewModel.sendDemande() {
        eventLiveData.value = DemandeSyntheseViewModel.ConfirmationEvent.Idle

        // A null build aborts with MissingDataException before any repository is called.
        val demandeComplete = demandeCompleteBuilder.build() ?: throw MissingDataException

        demarcheRepository.load()
        val activeUniverse = universeRepository.getUniverseRequest()

        val response = sendDemandeRepository.process(demandeComplete, activeUniverse)

        if (response is ProcessingOutcome.Success) {
            val attachments = demandeComplete.documents

            eventLiveData.value =
                    DemandeSyntheseViewModel.ConfirmationEvent.ConfirmationReady(
                            response.processingTime,
                            attachments.joinToString("::") { it.type.label },
                            demandeComplete.codeSoin,
                            if (demandeComplete.beneficiaire.isPrincipal) {
                                "utilisateur principal"
                            } else {
                                "bénéficiaire"
                            }
                    )

            // The fresh scope is not tied to the caller, so cancelling the caller leaves the
            // upload running. SupervisorJob keeps a failing child from cancelling the scope.
            CoroutineScope(dispatcher + SupervisorJob()).launch {
                sendIaDocument(attachments)
            }
        }
    }
