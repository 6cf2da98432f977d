package com.fendedex.espaceclient.app.zalreren

import app.benefits.model.Beneficiaire
import ui.state.HelpState

class ResultStateCollector(private val selectionState: HelpState, private val viewModel: ZalrerenNavigationActions) : (Beneficiaire) -> Unit {

    override fun invoke(beneficiaire: Beneficiaire) {
        // The principal flag is set before navigating from the beneficiary's idRcu.
        this.selectionState.isPrincipal = beneficiaire.assurePrincipal
        this.viewModel.arborescenceAction(beneficiaire.idRcu)
    }
}
