package com.fendedex.espaceclient.app.demande.snr.praticien

import app.documents.DemandeStep
import kotlinx.coroutines.CoroutineDispatcher
import app.repository.DevisRepository
import routing.DemandeRouter
import app.ui.demande2.StepViewModel

/**
 * The dispatcher and repository are public so the fragment can launch the number check.
 */
class DemandeSnrPraticienNumeroProViewModel(
    dispatcher: CoroutineDispatcher,
    val sessionRepository: DevisRepository,
    router: DemandeRouter
) : StepViewModel(dispatcher, router) {

    /** Keeps the practitioner's number in the request session, then goes on to the next step. */
    fun checkNumeroPro(numeroPro: String) {
        sessionRepository.search(null, null, numeroPro)
        goToStep(DemandeStep.STEP_SNR)
    }
}
