/*
 * Holds the raw loading, error and list values and maps them to a BeneficiairesState. An error is
 * checked first, then an empty list, and otherwise the state is ready.
 */
package zalreren.beneficiary

import app.benefits.model.Beneficiaire
import service.error.CodedServiceError

data class ZalrerenViewModelState(
    val isLoading: Boolean = false,
    val error: Exception? = null,
    val beneficiaires: List<Beneficiaire> = emptyList()
) {
    fun toUiState(): BeneficiairesState =
        if (error !== null) {
            when (error) {
                is CodedServiceError -> BeneficiairesState.Error(error.code)
                else -> throw error
            }
        } else if (beneficiaires.isEmpty()) {
            // An empty list maps to loading even when isLoading is false.
            BeneficiairesState.LoadingState
        } else {
            BeneficiairesState.Ready(beneficiaires)
        }
}
