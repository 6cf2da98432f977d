/*
 * Loads the sub-categories for one poste and categorie and writes the outcome into the view
 * model's state flow. fetch gets a universe request, passes it to loadSousCategories, and on
 * failure records the error and clears loading. On success it builds one UI item per result, picks
 * a title resource and sets the help flag, all in a single state update.
 */
package app.categories

import com.fendedex.espaceclient.app.ui.ViewUtils
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.zalreren.souscategoriesoins.SousCategorieSoinsViewModel
import kotlinx.coroutines.flow.update
import kotlin.coroutines.cancellation.CancellationException

class FetchSousCategorieCoroutine(
    private val viewModel: SousCategorieSoinsViewModel,
    private val categoryCode: String,
    private val posteId: String,
    private val categorieId: String
) {
    suspend fun fetch() {
        // Failures other than cancellation from either the universe request or loadSousCategories
        // are captured here, so they end in an error state instead of escaping fetch.
        val result = runCatching {
            val universeRequest = viewModel.universeRepository.getUniverseRequest()
            viewModel.arbreSimulationRepository.loadSousCategories(
                categoryCode,
                universeRequest,
                posteId,
                categorieId
            )
        }

        val error = result.exceptionOrNull()
        // runCatching also catches CancellationException, so it is rethrown here to let the
        // coroutine cancel normally rather than show it as a load error.
        if (error is CancellationException) throw error
        if (error != null) {
            viewModel.state.update {
                it.copy(
                    isLoading = false,
                    error = error as Exception
                )
            }
            // The early return leaves the earlier categories, title and showHelp in state, because
            // copy changes only loading and error.
            return
        }
        val items = result.getOrThrow()

        // MutableStateFlow.update may rerun this lambda if another writer changes state at the
        // same time, so the guide and icon lookups inside it can run more than once.
        viewModel.state.update { state ->
            // Help is shown only when entries exist for this poste/categorie
            val entries =
                viewModel.configurationRepository.getGuide(posteId, categorieId, null)

            val sousCategories =
                items.map {
                    SousCategorieUiItem(
                        idCategorie = categorieId,
                        idPoste = posteId,
                        idSousCategorie = it.idSousCategorie,
                        libelleSousCategorie = it.libelleCatlibelleSousCategorieegorie,
                        iconId = ViewUtils.getIconId(
                            viewModel.configurationRepository.getIcon(
                                posteId + "-" + categorieId + "-" + it.idSousCategorie
                            )
                        )
                    )
                }

            // Only categorie "C001" has specific titles; for example "C001" with "P002" picks the
            // P002_C001 string, while any other categorie, or a poste outside P001 to P003, gets
            // the generic title.
            val titleId = when (categorieId) {
                "C001" -> when (posteId) {
                    "P001" -> R.string.zalreren_sous_categories_title_P001_C001
                    "P002" -> R.string.zalreren_sous_categories_title_P002_C001
                    "P003" -> R.string.zalreren_sous_categories_title_P003_C001
                    else -> R.string.zalreren_sous_categories_title_generic
                }
                else -> R.string.zalreren_sous_categories_title_generic
            }

            state.copy(
                isLoading = false,
                categories = sousCategories,
                title = titleId,
                showHelp = entries.isNotEmpty()
            )
        }
    }
}
