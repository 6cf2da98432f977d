/*
 * Three screen states, of which only Ready carries data, and its non-null tooltipText is what
 * makes SituationContent open a tooltip dialog.
 */
package app.situation

import app.pdd.Situation

sealed interface SituationUiState {
    object Loading : SituationUiState
    object Empty : SituationUiState
    data class Ready(
        val situations: List<Situation>,
        val befefName: String,
        val selectedSituationIndex: Int,
        val tooltipText: String?
    ) : SituationUiState
}
