/*
 * Turns a chosen category id into a categorieAction call, preceded by the poste and category ids
 * captured at construction.
 */
package com.fendedex.espaceclient.app.zalreren

class CategorieSelectHandler2(private val viewModel: ZalrerenNavigationActions, private val posteId: String, private val categorieId: String) : (String) -> Unit {

    override fun invoke(idCategorie: String) {
        this.viewModel.categorieAction(this.posteId, this.categorieId, idCategorie)
    }
}
