/*
 * Renders the category screen from a CategorieSoinsUiState and turns that state into caller
 * callbacks. A loaded state shows a two-column grid of categories and an optional dialog for
 * dialogMessage. It also fires at most one navigation callback per NavigationState, which it marks
 * as consumed. An error state reports its message through onError, and idle reuses the grid's
 * empty branch, which shows a progress indicator. Clicks leave only through onCategoryClick and
 * onTooltipClicked, so the caller owns every state change, including clearing the dialog through
 * onHideDialog.
 */
package app.zalreren.categories

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendedex.espaceclient.R
import androidx.compose.ui.window.Dialog
import app.summary.showContent
import app.zalreren.views.ZalreRenGridWithLogoItem
import app.zalreren.views.ProgressWithMessage

/**
 * onCategorieSelected and onGoToSimuler are never called from clicks directly; they run only when
 * the loaded state carries an unconsumed navigation event.
 */
@Composable
fun CategorieSoinsScreen(
    categorieSoinsUIState: CategorieSoinsUiState,
    onCategorieSelected: (String) -> Unit = {},
    onGoToSimuler: (String, String, String?) -> Unit,
    onCategoryClick: (CategorieUiItem) -> Unit = {},
    onError: (String?) -> Unit = {},
    onTooltipClicked: (String, String) -> Unit,
    onHideDialog: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Binding the parameter to a val lets each branch smart-cast it and read its own subtype's
        // fields.
        when (val uiState = categorieSoinsUIState) {
            is CategorieSoinsUiState.Loaded -> {
                CategoriesGrid(
                    postes = uiState.categories,
                    onCategoryClick = onCategoryClick,
                    onCategoryDetail = {
                        onTooltipClicked(it.idPoste, it.idCategorie)
                    }
                )

                // The dialog stays on screen while dialogMessage is non-null. Dismissing only
                // calls onHideDialog, so the state must drop the message for the dialog to close.
                uiState.dialogMessage?.let {
                    Dialog(
                        onDismissRequest = onHideDialog,
                    ) {
                        showContent(it, onHideDialog)
                    }
                }

                // The navigation event is handled only once
                uiState.navigationEvent?.let {
                    // The flag is set before the callback runs, so a recomposition caused by the
                    // navigation sees it as consumed. This only works if the same NavigationState
                    // instance is kept across recompositions.
                    if (it.consumed.not()) {
                        it.consumed = true
                        when (it.value) {
                            is CategorieSoinsAction.CategorieAction -> {
                                onCategorieSelected(it.value.categorieId)
                            }
                            is CategorieSoinsAction.SousCategorieAction -> {
                                // sousCategorieId may be null and is passed through unchanged.
                                onGoToSimuler(
                                    it.value.posteId,
                                    it.value.categorieId,
                                    it.value.sousCategorieId,
                                )
                            }
                        }
                    }
                }
            }

            is CategorieSoinsUiState.ErrorState -> LaunchedEffect(uiState) { onError(uiState.message) }
            // Passing an empty list makes CategoriesGrid show the progress indicator instead of
            // the grid.
            CategorieSoinsUiState.Idle -> CategoriesGrid(postes = emptyList())
        }
    }
}

/**
 * Serves as both the loaded list and the loading view, because an empty postes list shows progress
 * rather than an empty-state message.
 */
@Composable
fun CategoriesGrid(
    postes: List<CategorieUiItem>,
    onCategoryClick: (CategorieUiItem) -> Unit = {},
    onCategoryDetail: (CategorieUiItem) -> Unit = {},
) {
    Column(
        modifier = Modifier.scrollable(
            state = rememberScrollState(),
            orientation = Orientation.Vertical
        )
    ) {
        Text(
            text = stringResource(R.string.zalreren_categories_title),
            modifier = Modifier.padding(8.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h2
        )
        if (postes.isEmpty()) {
            ProgressWithMessage()
        } else {
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.padding(top = 16.dp)
            ) {
                // With two fixed columns, an even index sits on the left and an odd index on the
                // right. For example, index 3 gets 16.dp end padding and 0.dp start padding.
                postes.forEachIndexed { index, categorie ->
                    item {
                        // Outer margin on the left column's start and the right column's end
                        Box(
                            modifier = Modifier.padding(
                                start = if (index % 2 == 0) 16.dp else 0.dp,
                                end = if (index % 2 == 1) 16.dp else 0.dp,
                            )
                        ) {
                            // The tooltip icon appears only when hasTooltip is true, and a null
                            // iconId gives a null painter.
                            ZalreRenGridWithLogoItem(
                                icon = categorie.iconId?.let { painterResource(it) },
                                name = categorie.libelleCategorie,
                                showIcon = categorie.hasTooltip,
                                modifier = Modifier.padding(8.dp),
                                onSelectedMenu = { onCategoryClick(categorie) },
                                onClickIcon = { onCategoryDetail(categorie) }
                            )
                        }
                    }
                }
            }
        }
    }
}
