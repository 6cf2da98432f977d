package com.fendedex.espaceclient.app.pdd

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.fendedex.espaceclient.app.pdd.beneficiaire.BeneficiaireUIState
import com.fendedex.espaceclient.app.pdd.beneficiaire.BeneficiaireViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Bottom-sheet body: a Scaffold with DroitsPersistenceContent as its top bar and
 * PddHomeScreenContent as its content. Both receive the same ArianeStepsHolder and mode, so the
 * header and body follow the same current step.
 */
class PddBottomSheetContent(
    private val viewModel: ArianeStepsHolder,
    private val onClose: () -> Unit,
    private val mode: Int,
    private val beneficiaryViewModel: BeneficiaireViewModel,
    private val onAction: () -> Unit,
    private val onNameChanged: (String) -> Unit,
    private val uiState: State<BeneficiaireUIState>,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        Scaffold(
            topBar = {
                DroitsPersistenceContent(
                    viewModel = viewModel,
                    onClose = onClose,
                    mode = mode
                )
            },
            content = {
                PddHomeScreenContent(
                    stepsHolder = viewModel,
                    viewModel = beneficiaryViewModel,
                    onAction = onAction,
                    onNameChanged = onNameChanged,
                    mode = mode,
                    uiState = uiState,
                    coroutineScope = coroutineScope,
                    sheetState = sheetState
                )
            }
        )
    }
}
