/*
 * Draws one Situation cell of a two-column grid by wrapping ZalreRenGridItem. The highlight flag
 * lives only in this cell and is flipped by the item itself. Selecting the cell reports its index
 * upward, and the icon shows only when the situation has a callback, whose text goes to
 * onTextChange.
 */
package app.situation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.zalreren.views.ZalreRenGridItem
import app.pdd.Situation

// Two-column grid cell: even indices get start padding, odd indices get end padding.
@Composable
internal fun SituationItemContent(
    index: Int,
    situation: Situation,
    onSituationSelected: (Int) -> Unit,
    onTextChange: (String) -> Unit,
) {
    // Kept per composition, not in SituationViewModelState, so it resets if the cell leaves
    // composition.
    val (isSelected, setSelected) = remember { mutableStateOf(false) }
    // Index 0 gets 16dp start and 0dp end; index 3 gets 0dp start and 16dp end.
    val startPadding = if (index % 2 == 0) 16.dp else 0.dp
    val endPadding = if (index % 2 == 1) 16.dp else 0.dp
    val modifier = Modifier
        .padding(start = startPadding)
        .padding(end = endPadding)
    Box(modifier = modifier) {
        // The remember keys rebuild these lambdas only when the index, the callback or the
        // highlight flag changes.
        ZalreRenGridItem(
            name = situation.label,
            modifier = Modifier.padding(8.dp),
            onSelectedMenu = remember(onSituationSelected, index) { { onSituationSelected(index) } },
            isMenuHighlighted = isSelected,
            onMenuHighlightEffect = remember(setSelected, isSelected) { { setSelected(!isSelected) } },
            onClickIcon = { situation.callback?.let { onTextChange(it) } },
            showIcon = situation.callback != null
        )
    }
}
