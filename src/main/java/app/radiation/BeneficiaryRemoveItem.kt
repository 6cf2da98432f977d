/*
 * Renders one beneficiary grid cell with a menu action that calls onRemove and an icon that calls
 * onClick. A remembered flag holds whether the delete action is highlighted, and the cell's
 * highlight callback flips it.
 */
package app.radiation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.zalreren.views.ZalreRenGridItem

class BeneficiaryRemoveItem(
    private val beneficiaryName: String,
    val onRemove: () -> Unit,
    val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyGridItemScope) {
        // The flag is kept across recompositions and starts false, so the delete action begins
        // unhighlighted.
        val (showDeleteAction, setShowDeleteAction) = remember { mutableStateOf(false) }
        Box(modifier = Modifier.padding(end = 16.dp)) {
            // The label has two lines; a name of "Paul" gives "Retirer" above "Paul".
            val text = "Retirer\n${beneficiaryName}"
            val m = Modifier.padding(8.dp)
            // Wraps the plain callback as the suspend lambda ZalreRenGridItem expects; rebuilt
            // only when onRemove changes.
            val removeAction: suspend () -> Unit = remember(onRemove) { { onRemove() } }
            // Toggles the visibility of the delete action
            val toggleDeleteAction = remember<(Boolean) -> Unit>(setShowDeleteAction, showDeleteAction) {
                { setShowDeleteAction(!showDeleteAction) }
            }
            // toggleDeleteAction is keyed on showDeleteAction, so it is rebuilt whenever the flag
            // changes and the lambda passed here negates the current value, not a captured false.
            ZalreRenGridItem(
                text,
                m,
                onSelectedMenu = removeAction,
                isMenuHighlighted = showDeleteAction,
                onMenuHighlightEffect = toggleDeleteAction,
                showIcon = true,
                onClickIcon = onClick
            )
        }
    }
}
