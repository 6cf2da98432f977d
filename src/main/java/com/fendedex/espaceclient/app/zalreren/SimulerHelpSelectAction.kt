package com.fendedex.espaceclient.app.zalreren

import app.zalreren.help.HelpBottomSheetState

/**
 * Opens the FAQ sheet of the selected act group, with the simulation's weighting code.
 */
internal class SimulerHelpSelectAction(
    private val helpSheet: HelpBottomSheetState,
    private val posteId: String,
    private val categorieId: String,
    private val sousCategorieId: String,
) : (String, Int) -> Unit {
    override fun invoke(groupeActeId: String, ponderation: Int) {
        helpSheet.showFAQSheet(posteId, categorieId, sousCategorieId, groupeActeId, ponderation)
    }
}
