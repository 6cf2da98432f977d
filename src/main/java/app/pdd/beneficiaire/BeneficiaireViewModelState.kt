/*
 * Holds the view model's beneficiary data and current selection and maps them to the UI state:
 * Initial while loading, otherwise Ready wrapping a UIPddBeneficiaire.
 */
package app.pdd.beneficiaire

import app.documents.Beneficiaire

data class BeneficiaireViewModelState(
    val isLoading: Boolean,
    val beneficiaire: List<Beneficiaire>,
    val demandesEnCours: List<String>,
    val beneficiaireNameSelected: String,
    val beneficiaireRcuSelected: String
) {

    /**
     * displayInfo is not passed, so Ready always carries its default of false.
     */
    fun toUiState(): BeneficiaireUiState = if (isLoading) BeneficiaireUiState.Initial
    else BeneficiaireUiState.Ready(
        UIPddBeneficiaire(
            beneficiaires = beneficiaire,
            demandesEnCours = demandesEnCours,
            beneficiaireNameSelected = beneficiaireNameSelected,
            beneficiaireRcuSelected = beneficiaireRcuSelected
        )
    )

    /**
     * Starts in the loading state with empty lists and empty selections.
     */
    constructor() : this(true, emptyList(), emptyList(), "", "")
}
