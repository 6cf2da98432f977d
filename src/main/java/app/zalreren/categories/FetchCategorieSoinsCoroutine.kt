/*
 * Loads the sub-categories of one category through the view model's repositories and writes the
 * result into the view model's shared state flow. A failed load stores the exception and clears
 * the loading flag. A successful load turns each entry into a CategorieUiItem with an icon and a
 * tooltip flag. It then clears loading and any pending action in a single state update.
 */
package app.zalreren.categories

import com.fendedex.espaceclient.app.ui.ViewUtils
import com.fendedex.espaceclient.app.zalreren.categoriesoins.CategorieSoinsViewModel
import kotlinx.coroutines.flow.update
import kotlin.coroutines.cancellation.CancellationException

class FetchCategorieSoinsCoroutine(
    private val viewModel: CategorieSoinsViewModel,
    private val idPoste: String,
    private val idCategorie: String,
) {
    suspend operator fun invoke() {
        val state = viewModel.state
        val categorieSoins = runCatching {
            viewModel.arbreSimulationRepository.loadCategories(
                viewModel.universeRepository.getUniverseRequest(),
                idPoste,
                idCategorie
            )
        }
        val error = categorieSoins.exceptionOrNull()
        // Cancellation is rethrown so the coroutine stops, since runCatching would otherwise
        // record it as a screen error.
        if (error is CancellationException) throw error
        if (error != null) {
            state.update { it.copy(isLoading = false, error = error as Exception) }
        }
        if (categorieSoins.isFailure) return
        state.update {
            val categories = categorieSoins.getOrThrow().map { categorie ->
                val idRessource = viewModel.configurationRepository.getIcon("$idCategorie-${categorie.idCategorie}")
                CategorieUiItem(
                    idCategorie = categorie.idCategorie,
                    idPoste = idCategorie,
                    libelleCategorie = categorie.libelleCategorie,
                    iconId = ViewUtils.getIconId(idRessource),
                    hasTooltip = viewModel.configurationRepository.getTooltip(
                        idCategorie,
                        categorie.idCategorie,
                        null,
                    ) != null,
                )
            }
            it.copy(isLoading = false, categories = categories, action = null)
        }
    }
}
