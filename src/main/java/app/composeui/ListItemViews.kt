/*
 * Draws a horizontal step indicator. ListItems turns each pair of resource ids into a ListItemRow
 * and picks its state from where the item sits relative to selectedIndex. It also leaves out the
 * connector after the last item. ListItemRow draws a 40dp badge in the state's colors, either a
 * circle or a pill, followed by an optional short connector bar. The label shows only for the
 * selected state.
 */
package app.composeui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fendedex.espaceclient.R

@Composable
fun ListItems(modifier: Modifier = Modifier, items: List<Pair<Int, Int>>, selectedIndex: Int = 0) {
    Row(modifier) {
        // Each pair holds a string resource id first and a drawable resource id second. With three
        // items and selectedIndex 1, index 0 is Complete, 1 is Selected and 2 is Normal. A
        // selectedIndex past the end makes every item Complete, and a negative one makes all of
        // them Normal.
        items.forEachIndexed { index, item ->
            val state = if (index == selectedIndex) ListItemRowState.Selected
            else if (index < selectedIndex) ListItemRowState.Complete
            else ListItemRowState.Normal
            // Only the last item gets false, so connectors sit between badges but never after the
            // final one, and a single item gets none.
            val isDivider = index != items.size - 1
            ListItemRow(
                icon = painterResource(id = item.second),
                text = stringResource(id = item.first),
                state = state,
                enabled = isDivider
            )
        }
    }
}

@Composable
fun ListItemRow(
    icon: Painter,
    text: String,
    style: TextStyle = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold),
    state: ListItemRowState,
    enabled: Boolean = true
) {
    // Both colors come from resource ids supplied by the state. The background color fills the
    // badge and also the connector of a Complete step.
    val textColor = colorResource(id = state.getContentColor())
    val disabledColor = colorResource(id = state.getBackgroundColor())
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The selected step is a wide pill showing its label, the others are round icons
        val itemModifier = when (state) {
            // The height is fixed, but the width grows to fit the icon, the 8dp gap and the label.
            ListItemRowState.Selected -> Modifier
                .height(40.dp)
                .wrapContentWidth()
                .background(disabledColor, CircleShape)
                .padding(horizontal = 16.dp, vertical = 8.dp)
            // A 40dp square clipped by CircleShape gives a circle, and the 2dp padding leaves 36dp
            // for the icon.
            ListItemRowState.Normal, ListItemRowState.Complete -> Modifier
                .height(40.dp)
                .width(40.dp)
                .background(disabledColor, CircleShape)
                .padding(horizontal = 2.dp, vertical = 2.dp)
        }
        Row(
            modifier = itemModifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = icon, contentDescription = null, tint = textColor
            )
            // The label enters and leaves with an animation when the state switches to or from
            // Selected, instead of appearing at once.
            AnimatedVisibility(visible = state == ListItemRowState.Selected) {
                Text(text = text,
                    modifier = Modifier.padding(start = 8.dp),
                    color = textColor,
                    style = style)
            }
        }


        if (enabled) {
            // Connectors after completed steps take the badge background, while the rest stay
            // grey, so the filled track stops at the selected step.
            val dividerColor = when (state) {
                ListItemRowState.Normal, ListItemRowState.Selected -> colorResource(id = R.color.mercury_grey)
                ListItemRowState.Complete -> disabledColor
            }
            // The padding is applied before the background, so the 8x4dp slot shows a 4x4dp bar
            // with a 2dp gap on each side.
            Spacer(
                modifier = Modifier.size(8.dp, 4.dp).padding(horizontal = 2.dp).background(dividerColor)
            )
        }
    }
}
