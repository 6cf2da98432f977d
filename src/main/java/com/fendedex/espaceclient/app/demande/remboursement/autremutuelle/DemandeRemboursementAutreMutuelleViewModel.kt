/*
 * Records whether another insurer is involved, then advances the request flow. Both button
 * handlers lead to onAutreMutuelleSelected. It writes the flag to the repository in a coroutine on
 * the injected dispatcher and then calls goToStep from this step. otherInsurerResult exposes the
 * inherited nextStep for the fragment to observe, and setDevisResult writes to it directly.
 */
package com.fendedex.espaceclient.app.demande.remboursement.autremutuelle

import androidx.lifecycle.viewModelScope
import app.documents.DemandeStep
import kotlinx.coroutines.launch
import routing.DemandeRouter
import app.repository.DevisRepository
import app.ui.demande2.StepViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class DemandeRemboursementAutreMutuelleViewModel @Inject constructor(
    dispatcher: CoroutineDispatcher, val sessionRepository : DevisRepository, router: DemandeRouter) :
    StepViewModel(dispatcher, router) {

    val otherInsurerResult get() = nextStep

    fun setDevisResult(result: NextStep?) {
        // A null result is accepted and reaches observers as null.
        nextStep.value = result
    }

    fun onPositiveChoice() = onAutreMutuelleSelected(true)

    fun onNegativeChoice() = onAutreMutuelleSelected(false)

    /**
     * Stores whether another insurer already reimbursed the care, then moves to the step after
     * this question.
     */
    fun onAutreMutuelleSelected(selected: Boolean) = viewModelScope.launch(dispatcher) {
        // Runs before goToStep in the same coroutine, so the flag is written before the next step
        // is worked out.
        sessionRepository.setEnabled(selected)
        goToStep(DemandeStep.STEP_REMBOURSEMENT_AUTRE_MUTUELLE)
    }

}
