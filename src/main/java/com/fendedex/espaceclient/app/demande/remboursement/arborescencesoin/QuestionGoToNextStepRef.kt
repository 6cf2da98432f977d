/*
 * Callable that forwards a chosen CareItem to the question fragment's goToNextStep.
 */
package com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin

import app.documents.CareItem

class QuestionGoToNextStepRef(private val fragment: DemandeArborescenceQuestionFragment): (CareItem) -> Unit {
  override fun invoke(p1: CareItem) {
    fragment.goToNextStep(p1)
  }
}
