/*
 * Draws one beneficiary cell: a grid item whose highlight lives in local state. Its menu action
 * starts the selection flow with the cell's checked flag, label and index.
 */
package app.pdd.beneficiaire

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.zalreren.views.ZalreRenGridItem

@Composable
internal fun BeneficiaireItemContent(
    uiState: UIPddBeneficiaire,
    index: Int,
    label: String,
    onDisplayBottomSheet: (String, String) -> Unit,
    onItemSelected: (Int) -> Unit,
) {
    // A beneficiary counts as checked when its idRcu is among the pending requests; index must be
    // within beneficiaires or this throws.
    val isChecked = uiState.demandesEnCours.contains(uiState.beneficiaires[index].idRcu)
    // The highlight starts false and survives recomposition only while this cell stays composed.
    val (isSelected, setSelected) = remember { mutableStateOf(false) }
    // Left column gets outer start padding, right column outer end padding
    Box(
        modifier = Modifier
            .padding(start = if (index % 2 == 0) 16.dp else 0.dp)
            .padding(end = if (index % 2 == 1) 16.dp else 0.dp)
    ) {
        // Selecting the menu runs BeneficiaireSelectionCoroutine's invokeSuspend at once, passing
        // isChecked, the label, the index and both callbacks.
        ZalreRenGridItem(
            label,
            modifier = Modifier.padding(8.dp),
            onSelectedMenu = {
                BeneficiaireSelectionCoroutine(
                    isChecked,
                    onDisplayBottomSheet,
                    label,
                    uiState,
                    index,
                    onItemSelected,
                    null
                ).invokeSuspend(Unit)
            },
            isMenuHighlighted = isSelected,
            onMenuHighlightEffect = remember(isChecked, setSelected, isSelected) {
                // The callback is rebuilt whenever isChecked or the highlight changes, so it
                // always flips the latest value; while checked it does nothing.
                ToggleCallback(setSelected, isChecked, isSelected)
            }
        )
    }
}
