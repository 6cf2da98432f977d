/*
 * Draws a tappable header for one HelpContent item: an optional icon, the title and a rotating
 * arrow, with an animated body below. Tapping anywhere on the column calls onExpandedChange with
 * the negated expanded flag. The caller owns that state and passes it back in to turn the arrow.
 * The body's visibility is driven by enabled, and onClick is only forwarded to HelpItemContent.
 */
package app.ui.expandable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.zalreren.help.HelpContent

@Composable
fun ExpandableSectionHeader(
    onExpandedChange: (Boolean) -> Unit,
    expanded: Boolean,
    index: Int,
    enabled: Boolean,
    item: HelpContent,
    onClick: () -> Unit) {
    // padding comes before clickable, so the 16dp outer margin is not part of the tap target or
    // its ripple.
    Column(modifier = Modifier.padding(16.dp).clickable { onExpandedChange(!expanded) }) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Without an icon none is drawn, and the title still keeps its 8dp start padding.
            item.icon?.let {
                Icon(
                    painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
            }
            Text(
                text = item.title,
                modifier = Modifier.padding(start = 8.dp),
                style = MaterialTheme.typography.subtitle2
            )
            // The weighted spacer takes all leftover width, pushing the arrow to the end of the
            // row.
            Spacer(Modifier.weight(1f))
            // Arrow points up when expanded and down when collapsed
            Icon(
                imageVector = Icons.Filled.KeyboardArrowUp,
                contentDescription = null,
                modifier = Modifier.size(32.dp).rotate(
                    if (expanded) 0f else 180f
                ),
                tint = MaterialTheme.colors.secondary
            )
        }
        // The body animates in and out whenever enabled changes.
        AnimatedVisibility(visible = enabled) {
            HelpItemContent(item, onClick)
        }
    }
}
