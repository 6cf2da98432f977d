package com.fendedex.espaceclient.app.demande.remboursement.autremutuelle

import com.fendedex.espaceclient.app.demande.DemandeRouter
import app.repository.DevisRepository
import app.ui.demande2.StepViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Adds no behaviour of its own; the step logic comes from StepViewModel with this dispatcher and
 * router.
 */
class DemandeRemboursementAutreMutuelleViewModel @Inject constructor(
    private val dispatcher: CoroutineDispatcher, private val sessionRepository : DevisRepository, router: DemandeRouter) :
    StepViewModel(dispatcher, router) {

}
