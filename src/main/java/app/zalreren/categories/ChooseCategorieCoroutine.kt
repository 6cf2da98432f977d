package app.zalreren.categories

import com.fendedex.espaceclient.app.zalreren.categoriesoins.CategorieSoinsViewModel
import kotlinx.coroutines.flow.update

/**
 * Loads the items, then sets isLoading to false and the action in one atomic update. If
 * loadSousCategories throws, the state is left unchanged.
 */
suspend fun CategorieSoinsViewModel.chooseCategorie(
    idRcu: String,
    idPoste: String,
    idCategorie: String,
) {
    arbreSimulationRepository.loadSousCategories(
        idRcu,
        universeRepository.getUniverseRequest(),
        idPoste,
        idCategorie
    ).let { items ->
        state.update { currentState ->
            currentState.copy(
                isLoading = false,
                // A single item leads straight to the simulation
                action = when {
                    // Exactly one item goes straight to the simulation with that item's id, so
                    // first() never runs on an empty list. Zero or several items give a
                    // CategorieAction.
                    items.size == 1 -> CategorieSoinsAction.SousCategorieAction(
                        posteId = idPoste,
                        categorieId = idCategorie,
                        sousCategorieId = items.first().idSousCategorie
                    )
                    else -> CategorieSoinsAction.CategorieAction(
                        posteId = idPoste,
                        categorieId = idCategorie
                    )
                }
            )
        }
    }
}
