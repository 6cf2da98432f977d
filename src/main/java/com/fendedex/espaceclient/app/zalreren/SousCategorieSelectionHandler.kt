/*
 * Handles a tap on a sub-category. It logs a screen view and then opens the simulation for the
 * beneficiary, poste, category and chosen sub-category.
 */
package com.fendedex.espaceclient.app.zalreren

import app.categories.SousCategorieUiItem
import ui.state.HelpState

class SousCategorieSelectionHandler(
    private val sessionState: HelpState,
    private val posteId: String,
    private val categorieId: String,
    private val navigator: ZalrerenNavigationActions,
    private val beneficiaryId: String,
) : (SousCategorieUiItem) -> Unit {
    override fun invoke(it: SousCategorieUiItem) {
        val sousCategorieId = it.idSousCategorie
        // For example, principal with posteId P1, categorieId C2 and sub-category S3 gives
        // "::princip::P1::C2::S3". If analytics is null, logging is skipped but navigation still
        // happens.
        val scope = if (sessionState.isPrincipal) "::princip" else "::benef"
        sessionState.analytics?.logScreenViewWithSuffix(
            94,
            "$scope::$posteId::$categorieId::$sousCategorieId",
        )
        navigator.simulationAction(
            beneficiaryId,
            posteId,
            categorieId,
            sousCategorieId
        )

    }
}
