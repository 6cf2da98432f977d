/*
 * Looks up the tooltip text for one poste and category and stores it in the shared state, where
 * resolveAction passes it on as the dialog message; a null lookup clears any shown text.
 */
package app.zalreren.categories

import com.fendedex.espaceclient.app.zalreren.categoriesoins.CategorieSoinsViewModel
import kotlinx.coroutines.flow.update

class ShowTooltipCoroutine(
    private val viewModel: CategorieSoinsViewModel,
    private val posteId: String,
    private val categorieId: String,
) {
    suspend operator fun invoke() {
        val state = viewModel.state
        state.update {
            val tooltipText = viewModel.configurationRepository.getTooltip(
                posteId,
                categorieId,
                null,
            )
            it.copy(tooltipText = tooltipText)
        }
    }
}
