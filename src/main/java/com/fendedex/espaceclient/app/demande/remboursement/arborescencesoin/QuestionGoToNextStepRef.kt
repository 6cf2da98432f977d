package com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin

import com.fendedex.espaceclient.model.SoinItem

/**
 * Callable forwarding each chosen item to the fragment's goToNextStep.
 */
class QuestionGoToNextStepRef(private val fragment: DemandeArborescenceQuestionFragment): (SoinItem) -> Unit {
  override fun invoke(p1: SoinItem) {
    fragment.goToNextStep(p1)
  }
}
