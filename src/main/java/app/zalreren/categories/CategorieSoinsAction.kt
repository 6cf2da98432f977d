/*
 * The two navigation outcomes of picking a category: open the category itself, or go straight to
 * one sub-category with its poste.
 */
package app.zalreren.categories

sealed interface CategorieSoinsAction {
    data class CategorieAction(
        val posteId: String,
        val categorieId: String,
    ) : CategorieSoinsAction
    data class SousCategorieAction(
        val posteId: String,
        val categorieId: String,
        val sousCategorieId: String?,
    ) : CategorieSoinsAction
}
