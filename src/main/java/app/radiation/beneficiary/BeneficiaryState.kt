/*
 * Confirm carries the name and the action to run on validation; Removed keeps only the name.
 */
package app.radiation.beneficiary

/**
 * What the beneficiary-removal screen shows.
 */
sealed interface BeneficiaryState {
    object Loading : BeneficiaryState
    object Done : BeneficiaryState
    data class Confirm(val name: String, val onValidateClicked: () -> Unit) : BeneficiaryState
    data class Removed(val name: String) : BeneficiaryState
}
