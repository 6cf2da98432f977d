/*
 * Holds beneficiary, fiche and category ids. When called with a group id and an integer, it opens
 * the help state's FAQ sheet with all five values.
 */
package com.fendedex.espaceclient.app.zalreren

import app.zalreren.help.HelpBottomSheetState

internal class GroupeSelectionAction(
    private val viewModel: HelpBottomSheetState,
    private val beneficiaryId: String,
    private val ficheId: String,
    private val categorieId: String
) : (String, Int) -> Unit {
    override fun invoke(groupeID: String, p2: Int) {
        viewModel.showFAQSheet(beneficiaryId, ficheId, categorieId, groupeID, p2)
    }
}
