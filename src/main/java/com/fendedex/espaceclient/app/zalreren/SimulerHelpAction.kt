package com.fendedex.espaceclient.app.zalreren

import app.zalreren.help.HelpBottomSheetState

/**
 * Opens the help sheet of the simulated care (poste, category, sub-category).
 */
internal class SimulerHelpAction(
    private val helpSheet: HelpBottomSheetState,
    private val posteId: String,
    private val categorieId: String,
    private val sousCategorieId: String,
) : () -> Unit {
    override fun invoke() {
        helpSheet.showHelpSheet(posteId, categorieId, sousCategorieId)
    }
}
