package com.fendedex.espaceclient.app.demande.snr.praticien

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
) : StepViewModel(dispatcher, router)
