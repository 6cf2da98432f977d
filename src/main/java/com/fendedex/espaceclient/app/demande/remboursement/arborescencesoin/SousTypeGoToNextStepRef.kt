/*
 * Function object that passes each chosen CareItem straight to the sub-type fragment's
 * goToNextStep, for use as a click callback.
 */
package com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin

import app.documents.CareItem

class SousTypeGoToNextStepRef(private val fragment: DemandeArborescenceSousTypeSoinFragment) : (CareItem) -> Unit {
  override fun invoke(item: CareItem) {
    fragment.goToNextStep(item)
  }
}
