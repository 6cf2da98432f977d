package com.fendedex.espaceclient.app.zalreren

class CategorySelectionCallback(private val viewModel: ZalrerenNavigationActions, private val posteId: String, private val categorieId: String) : (String, String, String?) -> Unit {
    // The poste given here is not forwarded; the captured ids are used instead
    override fun invoke(posteId: String, categorieId: String, sousCategorieId: String?) {
        // The incoming categorieId becomes the third argument, after the captured categorie id.
        this.viewModel.simulationAction(this.posteId, this.categorieId, categorieId, sousCategorieId!!)
    }

}
