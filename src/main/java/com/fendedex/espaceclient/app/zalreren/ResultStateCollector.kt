package com.fendedex.espaceclient.app.zalreren

import app.benefits.model.Beneficiaire
import ui.state.HelpState

class ResultStateCollector(private val selectionState: HelpState, private val viewModel: ZalrerenNavigationActions) : (Beneficiaire) -> Unit {

    override fun invoke(beneficiaire: Beneficiaire) {
        // The shared text is set before navigating from the beneficiary's idRcu.
        this.selectionState.text = beneficiaire.assurePrincipal
        this.viewModel.arborescenceRootAction(beneficiaire.idRcu)
    }
}
