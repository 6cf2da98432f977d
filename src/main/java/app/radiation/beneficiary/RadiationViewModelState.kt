/*
 * Holds the removal screen's flags, validate callback and beneficiary, and maps them to a
 * BeneficiaryState.
 */
package app.radiation.beneficiary

import app.documents.Beneficiaire
import app.ui.capitalizeWords

data class RadiationViewModelState(
    val isLoading: Boolean,
    val isFailure: Boolean,
    val succeeded: Boolean,
    val onValidateClicked: () -> Unit,
    val beneficiaire: Beneficiaire?,
) {

    fun toUiState(): BeneficiaryState = when {
        isLoading -> BeneficiaryState.Done
        isFailure -> BeneficiaryState.Loading
        else -> when {
            // Success with a known beneficiary shows Removed. Without success it asks for
            // confirmation with the validate callback, and with no beneficiary it stays Loading.
            beneficiaire != null && succeeded -> {
                BeneficiaryState.Removed(beneficiaire.prenom.capitalizeWords())
            }

            beneficiaire != null -> BeneficiaryState.Confirm(
                beneficiaire.prenom.capitalizeWords(),
                onValidateClicked
            )
            else -> BeneficiaryState.Loading
        }
    }
}
