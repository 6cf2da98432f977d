/*
 * Opens the FAQ sheet for a fixed set of ids. All four ids are nullable here but must be non-null
 * by the time this is invoked, or !! throws NullPointerException.
 */
package com.fendedex.espaceclient.app.zalreren

import app.zalreren.help.HelpBottomSheetState

internal class SousCategorieSubmitAction(
    private val actionService: HelpBottomSheetState,
    private val beneficiaryId: String?,
    private val posteId: String?,
    private val categorieId: String?,
    private val sousCategorieId: String?,
) : () -> Unit {
    override fun invoke() {
        actionService.showFAQSheet(
            beneficiaryId!!,
            posteId!!,
            categorieId!!,
            sousCategorieId!!,
            null,
        )
    }
}
