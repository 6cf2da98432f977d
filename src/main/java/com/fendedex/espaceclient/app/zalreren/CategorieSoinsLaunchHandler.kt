/*
 * Adapts a tapped CategorieUiItem into launchCategorieChoice on the CategorieSoinsViewModel,
 * passing the captured idRcu and idPoste and taking only idCategorie from the item.
 */
package com.fendedex.espaceclient.app.zalreren

import app.zalreren.categories.CategorieUiItem
import com.fendedex.espaceclient.app.zalreren.categoriesoins.CategorieSoinsViewModel

class CategorieSoinsLaunchHandler(private val categorieSoinsViewModel: CategorieSoinsViewModel, private val idRcu: String, private val idPoste: String) : (CategorieUiItem) -> Unit {


    override fun invoke(item: CategorieUiItem) {
        this.categorieSoinsViewModel.launchCategorieChoice(this.idRcu, this.idPoste, item.idCategorie)
    }
}
