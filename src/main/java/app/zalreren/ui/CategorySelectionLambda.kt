/*
 * Reruns the simulation when a subcategory is picked, using the act group of the entry at that
 * index.
 */
package app.zalreren.ui

import app.benefits.model.GroupeActes
import com.fendedex.espaceclient.app.zalreren.simulation.SimulerViewModel

class CategorySelectionLambda(
    private val viewModel: SimulerViewModel,
    private val idRcu: String,
    private val idPoste: String,
    private val idCategorie: String,
    private val idSousCategorie: String,
    private val sousCategories: List<GroupeActes>,
) : (Int) -> Unit {
    override fun invoke(sousCategorieIndex: Int) {
        // An index outside sousCategories throws before any simulation starts.
        viewModel.launchSimulation(idRcu, idPoste, idCategorie, idSousCategorie, sousCategories[sousCategorieIndex].idGroupeActe)
    }
}
