/*
 * Screen states read by RadiationDialog; only Ready carries data: beneficiary and tooltip flag.
 */
package app.radiation

import app.documents.Beneficiaire

internal sealed interface RadiationState {
    object Loading : RadiationState
    object Error : RadiationState
    data class Ready(
        val beneficiaire: Beneficiaire,
        val tooltipText: Boolean,
    ) : RadiationState
}
