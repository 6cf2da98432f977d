/*
 * Renders the situation screen from a SituationUiState, and in the ready state a two-column grid
 * shows a full-width title and one cell per situation. Cells report their position, which is
 * turned back into that situation's id for the caller.
 */
package app.situation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import app.error2.ErrorContent
import app.zalreren.views.ProgressWithMessage
import app.summary.showContent
import app.pdd.Situation

@Composable
fun SituationContent(
    situationUIState: SituationUiState,
    onSituationSelected: (String) -> Unit = {},
    onTooltipClicked: (String) -> Unit,
    onHideDialog: () -> Unit
) {
    when (situationUIState) {
        SituationUiState.Loading -> ErrorContent()
        SituationUiState.Empty -> ProgressWithMessage()
        is SituationUiState.Ready -> {
            // Position 1 becomes situations[1].id, so callers of SituationContent only ever
            // receive ids.
            SituationList(
                name = situationUIState.befefName,
                situationPddInfoList = situationUIState.situations,
                onSituationSelected = { index ->
                    onSituationSelected(situationUIState.situations[index].id)
                },
                onTooltipClicked = {
                    onTooltipClicked(it)
                }
            )
            // The dialog stays while tooltipText is non-null; dismissing it or closing its content
            // only calls onHideDialog, so the state holder must clear the text to hide it.
            situationUIState.tooltipText?.let {
                Dialog(onDismissRequest = {
                    onHideDialog()
                }) {
                    showContent(content = it) {
                        onHideDialog()
                    }
                }
            }

        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SituationList(
    situationPddInfoList: List<Situation>,
    name: String,
    onSituationSelected: (Int) -> Unit = {},
    onTooltipClicked: (String) -> Unit = { _ -> }
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize()
    ) {
        // maxLineSpan is 2 here, so the title takes the whole first row and situations start on
        // the second.
        item(span = { GridItemSpan(maxLineSpan) }) {
            SituationTitleItem(situationName = name)
        }
        // Each situation is a one-cell item, so with 5 situations the last row holds a single
        // cell.
        situationPddInfoList.forEachIndexed { index, situation ->
            item {
                SituationItemContent(
                    index = index,
                    situation = situation,
                    onSituationSelected = onSituationSelected,
                    onTextChange = onTooltipClicked,
                )
            }
        }
    }
}
