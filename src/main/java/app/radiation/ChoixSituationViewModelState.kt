/*
 * Holds the ChoixSituation screen state; the defaults mean loading, with no beneficiary and no
 * failure.
 */
package app.radiation

import app.documents.Beneficiaire

data class ChoixSituationViewModelState(
    val isLoading: Boolean = true,
    val isFailure: Boolean = false,
    val beneficiaire: Beneficiaire? = null,
    val showTooltipText: Boolean = false
)
