/*
 * Renders a screen of sub-category items in a two-column tappable grid, driven by a sealed UI
 * state. CategoriesScreen picks what to show from the state: the empty state and a ready state
 * each go through PosteGrid, while the error state only reports its message through a callback.
 * PosteGrid stacks a title and then either a progress message or the grid, followed by an optional
 * clickable help label.
 */
package app.categories

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.fendedex.espaceclient.R
import app.zalreren.views.ProgressWithMessage
import app.zalreren.views.ZalreRenGridWithLogoItem

/**
 * Shows the title, then a progress message if the list is empty, or else the grid, a
 * navigation-bar spacer and the optional help surface.
 */
@Composable
fun PosteGrid(
    postes: List<SousCategorieUiItem>,
    titleRes: Int = R.string.zalreren_categories_title,
    onPosteClick: (SousCategorieUiItem) -> Unit = {},
    helpLabel: String? = null,
    onAction: () -> Unit = {}
) {
    Column(modifier = Modifier.scrollable(rememberScrollState(), Orientation.Vertical)) {
        Text(
            text = stringResource(titleRes),
            modifier = Modifier.padding(8.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h2
        )

        // An empty list is treated as still loading, so a ready state with no items also shows the
        // progress message and never its help label.
        if (postes.isEmpty()) {
            ProgressWithMessage()
        } else {
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.padding(top = 16.dp)
            ) {
                // With two fixed columns, items fill row by row, so index 0 lands left, 1 right, 2
                // left again; the parity test below relies on that.
                postes.forEachIndexed { index, poste ->
                    item {
                        // Outer gutter on the left of even cells, on the right of odd ones.
                        Box(
                            modifier = Modifier
                                .padding(
                                    start = if (index % 2 == 0) 16.dp else 0.dp,
                                    end = if (index % 2 == 1) 16.dp else 0.dp
                                )
                        ) {
                            // The painter is still resolved whenever iconId is set, even though
                            // showIcon is false; each click forwards this item's own poste.
                            ZalreRenGridWithLogoItem(
                                name = poste.libelleSousCategorie,
                                icon = poste.iconId?.let { painterResource(it) },
                                showIcon = false,
                                modifier = Modifier.padding(8.dp),
                                onSelectedMenu =  {onPosteClick(poste)}
                            )
                        }
                    }
                }
            }
            // Reserves space equal to the navigation bar inset between the grid and the help
            // surface.
            Spacer(modifier = Modifier.navigationBarsPadding())
            // Only the padded text is clickable, not the whole grey surface, and its click calls
            // onAction.
            if (helpLabel != null) {
                Surface(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    color = colorResource(R.color.wild_sand_grey)
                ) {
                    Text(
                        text = helpLabel,
                        modifier = Modifier.padding(16.dp).clickable { onAction() },
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.subtitle1
                    )
                }
            }
        }
    }

}

/**
 * Displays the categories screen. Render the sous-categories in a grid.
 * @param categorieSoinsUIState The current UI state of the sous-categories.
 * @param onPosteSelect Callback invoked when a sous-categorie item is clicked.
 * @param onError Callback invoked with the message of the error state.
 * @param onDismiss Callback invoked when the help label is clicked.
 */
@Composable
public fun CategoriesScreen(
    categorieSoinsUIState: SousCategorieUiState,
    onPosteSelect: (SousCategorieUiItem) -> Unit = {},
    onError: (String) -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    Box(modifier = Modifier.fillMaxSize()) {
        when (categorieSoinsUIState) {
            // Uses the default title and no-op callbacks, so only the title and progress message
            // appear.
            SousCategorieUiState.EmptyState -> PosteGrid(emptyList())
            is SousCategorieUiState.ReadySousCategories -> PosteGrid(
                postes = categorieSoinsUIState.categories,
                titleRes = categorieSoinsUIState.title,
                onPosteClick = onPosteSelect,
                helpLabel = categorieSoinsUIState.helpLabel,
                onAction = onDismiss
            )
            is SousCategorieUiState.ErrorState -> LaunchedEffect(categorieSoinsUIState) {
                // The effect is keyed on the state, so onError runs once per distinct error state
                // rather than on every recomposition; a null message calls nothing, and nothing
                // visible is drawn for this state.
                categorieSoinsUIState.message?.let(onError)
            }
        }
    }
}
