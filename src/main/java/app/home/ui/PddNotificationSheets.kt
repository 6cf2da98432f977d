/*
 * Compose content for a notification bottom sheet: NotificationContent draws a drag handle, a
 * title and a subtitle, then one ActionItem per GlobalNotification, each marked
 * NotificationKind.PDD. ActionItem draws a divider, a colored marker, three lines of text and a
 * chevron, takes its colors and tap behavior from the given NotificationKind, and hands the
 * hosting BottomSheetDialogFragment to that kind's action.
 */
package app.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.documents.GlobalNotification
import ui.navigation2.AppTheme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fendedex.espaceclient.R

@Composable
fun ActionItem(
    dialog: BottomSheetDialogFragment,
    title: String,
    subTitle: String,
    caption: String,
    itemType: NotificationKind,
) = Column(
    Modifier
        .fillMaxWidth()
        .clickable {
            // The whole item is the tap target, not just the chevron; the kind's action receives
            // the dialog hosting this content.
            itemType.action(dialog)
        },
) {
    // A divider precedes every item, so n items draw n dividers, the first one separating the
    // subtitle from the list.
    Divider()
    Row(Modifier.padding(vertical = 16.dp)) {
        // Colored marker at the start of the item
        Spacer(
            Modifier
                .padding(end = 8.dp)
                .width(4.dp)
                .fillMaxHeight()
                .background(colorResource(itemType.primaryColor), CircleShape),
        )
        // weight(1f) gives the text column the width left after the 12 dp marker (4 dp wide plus 8
        // dp end padding) and the chevron, so long text wraps rather than pushing the chevron out.
        Column(
            Modifier
                .weight(1f)
                .padding(end = 16.dp),
        ) {
            Text(title, style = MaterialTheme.typography.subtitle1)
            Text(subTitle, style = MaterialTheme.typography.body2)
            // Only the caption takes the kind's secondary color and bold weight; title and
            // subtitle use the plain typography styles.
            Text(
                caption,
                color = colorResource(itemType.secondaryColor),
                style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Bold),
            )
        }
        // A null contentDescription marks the chevron as decorative for accessibility services.
        Image(
            painterResource(R.drawable.ic_chevron_droit),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
        )
    }
}

@Composable
fun NotificationContent(dialog: BottomSheetDialogFragment, state: List<GlobalNotification>) =
    AppTheme {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(24.dp),
        ) {
            // Drag handle of the bottom sheet
            Spacer(
                Modifier
                    .padding(bottom = 16.dp)
                    .size(48.dp, 4.dp)
                    .clip(CircleShape)
                    .background(colorResource(R.color.boulder_grey_with_alpha))
                    .align(Alignment.CenterHorizontally),
            )
            Text(
                stringResource(R.string.notification_title),
                Modifier.align(Alignment.CenterHorizontally),
                style = MaterialTheme.typography.h1,
            )
            // Unlike the title, the subtitle is not centered and starts at the column's start
            // edge.
            Text(
                stringResource(R.string.notification_subtitle),
                Modifier.padding(vertical = 16.dp),
                style = MaterialTheme.typography.h2,
            )
            // Items follow list order; an empty list leaves only the handle, title and subtitle,
            // and statusLabel becomes each item's colored caption.
            state.forEach {
                ActionItem(
                    dialog,
                    it.title,
                    it.content,
                    it.statusLabel,
                    NotificationKind.PDD,
                )
            }
        }
    }
