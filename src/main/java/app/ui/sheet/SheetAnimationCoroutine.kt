/*
 * Suspends until the sheet has finished animating to its hidden state.
 */
package app.ui.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetAnimationCoroutine(sheetState: SheetState) {
    sheetState.hide()
}
