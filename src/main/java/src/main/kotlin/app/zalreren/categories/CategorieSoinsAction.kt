/*
 * Navigation requests the category screen can hold: one that targets a sub-category and one that
 * targets a category.
 */
package app.zalreren.categories

sealed interface CategorieSoinsAction {
    class SousCategorieAction(
        val posteId: String,
        val categorieId: String,
        val sousCategorieId: String,
    ) : CategorieSoinsAction

    class CategorieAction(
        posteId: String,
        val categorieId: String,
    ) : CategorieSoinsAction
}
