package com.fendedex.espaceclient.app.zalreren

/**
 * Navigates to a category from the category selection screen.
 */
internal class CategorieSelectHandler(
    private val actions: ZalrerenNavigationActions,
    private val beneficiaryId: String
) : (String, String) -> Unit {
    /**
     * beneficiaryId is fixed per handler; posteId and categorieId come from the caller.
     */
    override fun invoke(posteId: String, categorieId: String) =
        actions.categorieAction.invoke(beneficiaryId, posteId, categorieId)
}
