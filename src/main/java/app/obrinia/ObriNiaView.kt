/*
 * Builds a Compose screen with a centered title and two tappable grid items, and wires each item's
 * taps to caller-supplied actions. ObriNiaDialog wraps ObriNiaView and supplies the info-icon
 * action, which opens ObriNiaBottomSheetFragment through the hosting activity's fragment manager.
 * The bottom sheet receives the same onCenterObriNiaClick callback as the first grid item. As a
 * result, tapping that item and confirming in the sheet lead to one shared action.
 */
package app.obrinia

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.zalreren.views.ZalreRenGridItem
import com.fendedex.espaceclient.R

@Composable
fun ObriNiaDialog(
    onCenterObriNiaClick: () -> Unit = {},
    onAllOphthalmologistClick: () -> Unit = {},
){
    // The safe cast yields null when the composition is not hosted by an AppCompatActivity; the
    // chain below then skips, and tapping the info icon does nothing.
    val context = LocalContext.current as? AppCompatActivity
    // The first argument is positional and binds to onAllOphthalmologistClick, the first parameter
    // of ObriNiaView.
    ObriNiaView(
        onAllOphthalmologistClick,
        onCenterObriNiaClick = onCenterObriNiaClick,
        // The info icon opens the bottom sheet, whose access button triggers the same action
        onInfoClick = {
            context?.supportFragmentManager?.let { fragmentManager ->
                val bottomSheetFragment =
                    ObriNiaBottomSheetFragment(callback = onCenterObriNiaClick)
                // Each tap builds and shows a new fragment instance, registered under an empty tag
                // string.
                bottomSheetFragment.show(fragmentManager, "")
            }
        }
    )
}

/**
 * Stateless view: every callback defaults to an empty lambda, so an omitted handler turns the
 * matching tap into a no-op.
 */
@Composable
fun ObriNiaView(
    onAllOphthalmologistClick: () -> Unit = {},
    onCenterObriNiaClick: () -> Unit = {},
    onInfoClick: () -> Unit = {}
) {
    // Fills the available space and scrolls vertically, so the content stays reachable when it is
    // taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val titleText = stringResource(id = R.string.address_title)
        val blackColor = colorResource(id = R.color.mine_shaft_black)
        val textStyle = MaterialTheme.typography.h1

        // remember keeps one Modifier instance across recompositions; both grid items below share
        // it, so they get the same padding and 115 dp size.
        val logoModifier = remember {
            Modifier
                .padding(horizontal = 24.dp, vertical = 8.dp)
                .size(115.dp)
        }

        val centerSubTitleText = stringResource(id = R.string.center_point_vision_subtitle)
        val buttonCenterText = stringResource(id = R.string.center_point_vision)
        val infoButton = painterResource(id = R.drawable.ic_info)

        val buttonOphthalText = stringResource(id = R.string.all_ophtalmologist)
        Text(
            text = titleText,
            modifier = Modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth(),
            color = blackColor,
            textAlign = TextAlign.Center,
            style = textStyle

        )
        // Tapping the item body calls onCenterObriNiaClick, while tapping the info icon calls
        // onInfoClick.
        ZalreRenGridItem(
            name = buttonCenterText,
            modifier = logoModifier,
            secondaryText = centerSubTitleText,
            onSelectedMenu = { onCenterObriNiaClick() },
            showIcon = true,
            vectorImage = infoButton,
            onClickIcon = onInfoClick
        )
        // This item sets no secondary text and no icon image, and its icon click is an empty
        // lambda.
        ZalreRenGridItem(
            name = buttonOphthalText,
            modifier = logoModifier,
            onSelectedMenu = { onAllOphthalmologistClick() },
            onClickIcon = {}
        )
    }
}
