/*
 * Forwards a poste id and category id pair unchanged, in that order, to launchPosteCategorie on
 * the CategorieSoinsViewModel.
 */
package com.fendedex.espaceclient.app.zalreren

import com.fendedex.espaceclient.app.zalreren.categoriesoins.CategorieSoinsViewModel

class PosteCategorieLaunchHandler(private val viewModel: CategorieSoinsViewModel) : (String, String) -> Unit {
    override fun invoke(posteId: String, categorieId: String) {
        this.viewModel.launchPosteCategorie(posteId, categorieId)
    }
}
