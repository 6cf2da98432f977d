/*
 * Lays out beneficiary labels in a two-column lazy grid with one cell per label. Each cell
 * receives the shared UI state, its position and both callbacks.
 */
package app.pdd.beneficiaire

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun BeneficiaireGridContent(
    labels: List<String>,
    uiState: UIPddBeneficiaire,
    onDisplayBottomSheet: (String, String) -> Unit,
    onItemSelected: (Int) -> Unit,
) {
    // After the full-width spacer row, even indexes land in the left column and odd ones in the
    // right, which BeneficiaireItemContent relies on for its outer padding.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2)
    ) {
        // Full-width first row above the beneficiaries
        item(span = { GridItemSpan(maxLineSpan) }) {
            Spacer(modifier = Modifier.height(16.dp))
        }
        // The index is the label's position and the item reads uiState.beneficiaires[index], so
        // both lists must line up; an empty list shows only the spacer.
        labels.forEachIndexed { index, label ->
            item {
                BeneficiaireItemContent(
                    uiState,
                    index,
                    label,
                    onDisplayBottomSheet,
                    onItemSelected
                )
            }
        }
    }
}
