/*
 * Bundles the PDD bottom sheet's view models, callbacks and sheet state in one object whose invoke
 * lays them out as a Scaffold. The DroitsPersistenceContent top bar gets the steps holder and the
 * close callback. The PddHomeScreenContent body gets everything else, along with the Scaffold's
 * inner padding.
 */
package com.fendedex.espaceclient.app.pdd

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.pdd.beneficiaire.BeneficiaireUiState
import com.fendedex.espaceclient.app.pdd.beneficiaire.BeneficiaireViewModel
import kotlinx.coroutines.CoroutineScope

class PddBottomSheetContent(
    private val viewModel: ArianeStepsHolder,
    private val onClose: () -> Unit,
    private val mode: Int,
    private val beneficiaryViewModel: BeneficiaireViewModel,
    private val onAction: () -> Unit,
    private val onNameChanged: (String) -> Unit,
    private val uiState: State<BeneficiaireUiState>,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Names change on the way down: onAction becomes the body's onBack, uiState becomes its
        // flags and coroutineScope becomes its scope, so read the body with those names.
        Scaffold(
            topBar = {
                DroitsPersistenceContent(
                    viewModel = viewModel,
                    onDismiss = onClose,
                )
            },
            content = { padding ->
                PddHomeScreenContent(
                    contentPadding = padding,
                    viewModel = viewModel,
                    beneficiaireViewModel = beneficiaryViewModel,
                    onBack = onAction,
                    onNameChanged = onNameChanged,
                    flags = uiState,
                    scope = coroutineScope,
                    sheetState = sheetState
                )
            }
        )
    }
}
