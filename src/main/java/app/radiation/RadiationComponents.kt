/*
 * Draws the radiation choice screen for a RadiationState. A Ready state capitalises the
 * beneficiary's first name and builds a two-column grid: a title across the full row, then a
 * "Maintenir" item and a removal item side by side. When the state's tooltipText flag is true, a
 * dialog on top of the grid shows the tooltip string resource. The grid items, the dialog button
 * and the dialog dismissal call the given callbacks directly. The only state kept here is the
 * highlight toggle of the "Maintenir" item.
 */
package app.radiation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.error2.ErrorContent
import app.zalreren.views.ProgressWithMessage
import app.zalreren.views.ZalreRenGridItem
import app.summary.showContent
import com.fendedex.espaceclient.R
import java.util.Locale

@Composable
internal fun RadiationDialog(
    state: RadiationState,
    onPrimaryAction: () -> Unit = {},
    onSecondaryAction: () -> Unit = {},
    onTooltipClicked: () -> Unit,
    onHideDialog: () -> Unit
) {
    when (state) {
        RadiationState.Loading -> ErrorContent()
        RadiationState.Error -> ProgressWithMessage()
        is RadiationState.Ready -> {
            // The whole name is lowercased and then only its first character is title-cased, so
            // "JEAN-PAUL" becomes "Jean-paul" and "marie" becomes "Marie". An empty name is left
            // empty.
            var prenom = state.beneficiaire.prenom.lowercase()
            if (prenom.isNotEmpty()) {
                prenom = prenom.replaceFirstChar { char ->
                    if (char.isLowerCase()) char.titlecase(Locale.ROOT) else char.toString()
                }
            }
            RadiationGrid(
                prenom,
                onPrimaryAction,
                onSecondaryAction,
                onTooltipClicked
            )
            // The dialog stays composed while the flag is true. A dismissal by the system and the
            // action inside its content both call onHideDialog, which must update the state to
            // clear the flag.
            if (state.tooltipText){
                Dialog(onHideDialog,
                    content = {
                   val message = stringResource(R.string.situation_choix_radiation_tooltip)

                    showContent(message,
                        action = onHideDialog
                    )

                    }
                  )
            }
        }
    }
}

@Composable
fun RadiationGrid(
    name: String,
    onPrimaryAction:()-> Unit = {},
    onSecondaryAction:()-> Unit = {},
    onTooltipClicked: () -> Unit = {}
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2)
    ) {
        // Header spanning the whole row
        item(span = { GridItemSpan(maxLineSpan) }) {
            ChoixSituationTitle()
        }

        item {
            // The highlight flag lives only in this composition and is not saved. Each highlight
            // effect flips it, while selection only calls onPrimaryAction.
            val (checked, setChecked) = remember {
                mutableStateOf(false)
            }
            Box(modifier = Modifier.padding(start = 16.dp)) {
                // The newline puts the capitalised first name on a second line under the label.
                ZalreRenGridItem(
                    name = "Maintenir\n$name",
                    modifier = Modifier.padding(8.dp),
                    onSelectedMenu = {
                        onPrimaryAction()
                    },
                    isMenuHighlighted = checked,
                    onMenuHighlightEffect = {
                        setChecked(!checked)
                    }
                )
            }
        }

        item {
            // BeneficiaryRemoveItem returns a function, which is called right away with the grid
            // item scope as its argument.
            BeneficiaryRemoveItem(
                name,
                onSecondaryAction,
                onTooltipClicked
            )(this)
        }
    }
}
