package app.pdd.beneficiaire

/**
 * Two screen states: Initial while loading, Ready holding the grid data.
 */
sealed interface BeneficiaireUiState {
    object Initial : BeneficiaireUiState
    data class Ready(val uiPddBeneficiaire: UIPddBeneficiaire) : BeneficiaireUiState
}
