package com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin

import com.fendedex.espaceclient.model.SoinItem

/**
 * Callable forwarding each chosen item to the fragment's goToNextStep.
 */
class SousTypeGoToNextStepRef(private val fragment: DemandeArborescenceSousTypeSoinFragment) : (SoinItem) -> Unit {
  override fun invoke(item: SoinItem) {
    fragment.goToNextStep(item)
  }
}
