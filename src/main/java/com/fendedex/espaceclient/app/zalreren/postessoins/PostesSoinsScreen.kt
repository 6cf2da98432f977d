/*
 * Renders the postes as a two-column grid and turns screen state into dialogs and navigation
 * callbacks. ArborescenceSoinsScreen switches on PostesState. A ready state shows the grid, an
 * optional tooltip dialog, and dispatches an unconsumed action event at most once. An empty state
 * shows the title with a progress indicator. An error state reports its message through onError
 * from a LaunchedEffect. PostesList draws the title and then either the progress indicator or one
 * grid cell per poste, routing item taps and icon taps to its callbacks.
 */
package com.fendedex.espaceclient.app.zalreren.postessoins

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.fendedex.espaceclient.R
import app.postes.ui.PostUiItem
import app.summary.showContent
import app.zalreren.views.ProgressWithMessage
import app.zalreren.views.ZalreRenGridWithLogoItem

@Composable
fun ArborescenceSoinsScreen(
    arborescencesSoinsState: PostesState,
    onGoToCategorie: (String) -> Unit,
    onTooltipClicked: (String) -> Unit,
    onHideDialog: () -> Unit,
    onGoToSimuler: (soinId: String, categorieId: String, sousCategorieId: String) -> Unit,
    onGoToSousCategorie: (String, String) -> Unit,
    onPosteClick: (PostUiItem) -> Unit = {},
    onError: (String?) -> Unit = {}
) {
    Box(modifier = Modifier.fillMaxSize()) {
        when (arborescencesSoinsState) {
            is PostesState.Ready -> {
                // Icon taps from the grid arrive through onPosteLongClick and request the tooltip
                // for that poste's idPoste.
                PostesList(
                    postes = arborescencesSoinsState.postes,
                    onPosteClick = onPosteClick,
                    onPosteLongClick = { onTooltipClicked(it.idPoste) }
                )

                // The dialog stays while tooltipText is non-null, and both the dismiss request and
                // the content's close action call onHideDialog.
                arborescencesSoinsState.tooltipText?.let { msg ->
                    Dialog(onDismissRequest = onHideDialog) { showContent(msg, onHideDialog) }
                }

                // the navigation event is handled only once
                arborescencesSoinsState.action?.let { event ->
                    if (!event.consumed) {
                        // The flag is set before dispatching, so a recomposition of the same state
                        // object skips this block instead of navigating a second time.
                        event.consumed = true
                        // The first field of each action is the soin id given to choosePoste. ById
                        // leads to category choice, ByCategorie leads to sub-category choice, and
                        // ByCategorieAndSousCategorie jumps straight to simulation.
                        when (val consumed = event.value) {
                            is PosteAction.ById -> onGoToCategorie(consumed.posteId)
                            is PosteAction.ByCategorieAndSousCategorie -> onGoToSimuler(
                                consumed.posteId,
                                consumed.categorieId,
                                consumed.sousCategorieId
                            )
                            is PosteAction.ByCategorie -> onGoToSousCategorie(consumed.posteId, consumed.categorieId)
                        }
                    }
                }
            }
            // With an empty list, PostesList shows the title and the progress indicator instead of
            // an empty grid.
            PostesState.Empty -> PostesList(postes = emptyList())
            is PostesState.Error -> LaunchedEffect(arborescencesSoinsState) {
                // Because the effect is keyed on the state, onError runs when an Error state first
                // appears or is replaced by a different one, not on every recomposition.
                onError((arborescencesSoinsState as PostesState.Error).message)
            }

            else -> Unit
        }
    }

}

@Composable
fun PostesList(
    postes: List<PostUiItem>,
    onPosteClick: (PostUiItem) -> Unit = {},
    onPosteLongClick: (PostUiItem) -> Unit = {},
) {
    Column {
        Text(
            text = stringResource(R.string.zalreren_postes_title),
            modifier = Modifier.padding(8.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h2,
        )

        // An empty list is treated as still loading, and return@Column skips the grid.
        if (postes.isEmpty()) {
            ProgressWithMessage()
            return@Column
        }

        LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = Modifier.padding(top = 16.dp)) {
            postes.forEachIndexed { index, p ->
                item {
                    Box(
                        modifier = Modifier
                            .padding(start = if (index % 2 == 0) 16.dp else 0.dp)
                            .padding(end = if (index % 2 == 1) 16.dp else 0.dp)
                    ) {
                        // The icon, shown only when hasTooltip is true, goes to onPosteLongClick,
                        // and a tap on the item goes to onPosteClick. A null iconId gives no
                        // painter.
                        ZalreRenGridWithLogoItem(
                            name = p.libellePoste,
                            icon = p.iconId?.let { painterResource(it) },
                            showIcon = p.hasTooltip,
                            modifier = Modifier.padding(8.dp),
                            onSelectedMenu = { onPosteClick(p) },
                            onClickIcon = { onPosteLongClick(p) })
                    }

                }

            }
        }
    }
}
