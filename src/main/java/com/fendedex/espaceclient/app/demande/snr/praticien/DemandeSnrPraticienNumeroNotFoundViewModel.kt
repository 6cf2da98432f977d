/*
 * This is the step view model for the screen: it passes its dispatcher and DemandeRouter to
 * StepViewModel and exposes the SessionRepository it receives.
 */
package com.fendedex.espaceclient.app.demande.snr.praticien

import routing.DemandeRouter
import kotlinx.coroutines.CoroutineDispatcher
import app.repository.SessionRepository
import app.ui.demande2.StepViewModel

class DemandeSnrPraticienNumeroNotFoundViewModel(
    dispatcher: CoroutineDispatcher,
    val sessionRepository: SessionRepository,
    router: DemandeRouter
) : StepViewModel(dispatcher, router)
