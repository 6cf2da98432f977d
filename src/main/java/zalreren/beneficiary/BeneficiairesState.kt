/*
 * Beneficiary list states: loading, ready with the list, or failed with an optional error code.
 */
package zalreren.beneficiary

import app.benefits.model.Beneficiaire

sealed interface BeneficiairesState {

    object LoadingState : BeneficiairesState

    data class Ready(
        val beneficiaires: List<Beneficiaire>
    ) : BeneficiairesState

    data class Error(val code: String? = null) : BeneficiairesState
}
