/*
 * Chooses what the beneficiary screen shows from its UI state: a progress indicator while Initial,
 * then the grid once Ready. Grid clicks arrive as positions and are turned into label strings
 * before reaching the caller's onItemSelected.
 */
package app.pdd.beneficiaire

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import app.zalreren.views.ProgressWithMessage

@Composable
fun BeneficiaireScreen(
    beneficiaireUIState: BeneficiaireUiState,
    onItemSelected: (String) -> Unit,
    onDisplayBottomSheet: (String, String) -> Unit
) {
    when (beneficiaireUIState) {
        // Only ProgressWithMessage is shown, so no selection or bottom-sheet callback can fire in
        // this state.
        BeneficiaireUiState.Initial -> {
            ProgressWithMessage()
        }

        is BeneficiaireUiState.Ready -> {
            // The grid reports a position, turned into labels[index] here, so labels must follow the
            // order of capitalizedNames.
            BeneficiaireGrid(
                beneficiaireUIState.uiPddBeneficiaire,
                onItemSelected = { index ->
                    onItemSelected(beneficiaireUIState.uiPddBeneficiaire.labels[index])
                },
                onDisplayBottomSheet
            )
        }
    }
}

/**
 * Reports selections by index; when no handler is passed, taps are ignored.
 */
@Composable
fun BeneficiaireGrid(
    uiPddBeneficiaire: UIPddBeneficiaire,
    onItemSelected: (Int) -> Unit = {},
    onDisplayBottomSheet: (String, String) -> Unit
) {
    Scaffold() { padding ->
        BeneficiaireGridContent(
            labels = uiPddBeneficiaire.capitalizedNames,
            uiState = uiPddBeneficiaire,
            onDisplayBottomSheet = onDisplayBottomSheet,
            onItemSelected = onItemSelected
        )
    }
}
