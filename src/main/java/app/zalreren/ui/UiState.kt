/*
 * Models screen state as a closed set of three cases (loading, ready and error), so a when over
 * UiState can be exhaustive without an else branch. The ready case carries both display data and
 * the callbacks the UI invokes, including per-key editable amounts paired with their own String
 * callbacks.
 */
package app.zalreren.ui

import app.benefits.model.IncludeNotIncludeDescription
import app.benefits.model.Ponderation
import app.ui.NavigationState

sealed interface UiState {

    /**
     * The title is nullable, so a loading state may carry no title.
     */
    data class LoadingState(val title: String?) : UiState

    /**
     * Because this data class holds function fields, its equals compares those callbacks too. A
     * new lambda instance therefore makes two otherwise identical states unequal.
     */
    data class ReadyState(
        val isContentReLoading: Boolean,
        val reseau: String?,
        val textMentionForfaitaire: Int?,
        val summaryTitle: String,
        val ponderationTitle: String,
        val selected: Boolean,
        val brandIcon: Int,
        val showEconomy: Boolean,
        val totalCostEditable: Boolean,
        val onSelectionChange: () -> Unit,
        val onGroupIdChange: (Int) -> Unit,
        val onNewDepenseValidated: (String) -> Unit,
        val onNewDepenseMontureValidated: (String) -> Unit,
        val onNewDepenseVerresValidated: (String) -> Unit,
        val details: Map<String, String>?,
        val optiqueEditAmountDetails: Map<String, Pair<String?, (String) -> Unit>>?,
        val groupeActesUiResult: GroupeActesUiResult?,
        val linkLabel: String?,
        val simulationResult: SimulationUiResult?,
        val ponderation: List<Ponderation>,
        val selectedPonderation: Ponderation?,
        val ponderationSimulation: Int,
        val dialogContent: List<DialogUiContent>?,
        val showGoodNews: Boolean,
        val showTableauDeGarantie: Boolean,
        val includeNotIncludeDescriptions: IncludeNotIncludeDescription?,
        val showIncludeNotIncludeDialog: Boolean,
        val simulationArborescence: SimulationArborescence
    ) : UiState


    /**
     * Pairs a navigation state that holds an optional String with a group act id.
     */
    data class ErrorState(val code: NavigationState<String?>, val groupActId: String) : UiState
}
