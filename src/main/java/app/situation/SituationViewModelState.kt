/*
 * Screen state starting as loading with an empty name and list; LoadArborescenceCoroutine clears
 * isLoading on success and failure.
 */
package app.situation

import app.pdd.Situation

data class SituationViewModelState(
        val isLoading: Boolean = true,
        val isFailure: Boolean = false,
        val benfName: String = "",
        val situations: List<Situation> = emptyList(),
        val selectedSituationIndex: Int = -1,
        val tooltipText: String? = null
)
