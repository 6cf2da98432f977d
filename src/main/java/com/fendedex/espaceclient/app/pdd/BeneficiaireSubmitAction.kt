/*
 * Takes a beneficiary name and beneficiaireRcu, hands both to BeneficiaireViewModel.load, then
 * opens the modal bottom sheet.
 */
package com.fendedex.espaceclient.app.pdd

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import com.fendedex.espaceclient.app.pdd.beneficiaire.BeneficiaireViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class BeneficiaireSubmitAction(
    private val viewModel: BeneficiaireViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : (kotlin.String, kotlin.String) -> Unit {
    override fun invoke(beneficiaireName: String, beneficiaireRcu: String) {
        viewModel.load(beneficiaireName = beneficiaireName, beneficiaireRcu = beneficiaireRcu)
        // The load call runs right away. show() is a suspend function that animates the sheet, so
        // it has to be launched on the supplied scope.
        scope.launch {
            sheetState.show()
        }
    }
}
