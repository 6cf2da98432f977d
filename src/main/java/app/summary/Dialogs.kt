/*
 * Builds a dismissible selection dialog: DialogContent puts a close button over a column with one
 * DialogItem per DialogUiContent. Each item shows a radio button, a title, an optional description
 * and optional bullet details, tinted by its selection. Tapping an item logs its title to
 * analytics and then calls its onSelect.
 */
package app.summary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.zalreren.ui.DialogUiContent
import com.fendedex.espaceclient.R
import ui.state.HelpState
import ui.state.cacheState

/**
 * The whole row is the click target. The click lambda is remembered per state, title and onSelect,
 * so it is rebuilt only when one of these changes.
 */
@Composable
fun DialogItem(modifier: Modifier = Modifier, title: String, description: String?, details: List<String>?, isSelected: Boolean, onSelect: () -> Unit = NoOpDismiss, state: HelpState = cacheState.current) {
    // The selected material is reported to analytics before the selection is forwarded.
    Row(modifier.clickable(onClick = remember(state, title, onSelect) { { state.analytics?.logInteractionWithScreen("interaction", 95, "zalreren", title, "materiau"); onSelect() } })) {
        // Selected rows use the green resource and others the grey one, given to the texts below
        // through LocalContentColor.
        val contentColor = if (isSelected) colorResource(R.color.japanese_laurel_green) else colorResource(R.color.dove_grey)
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            // The no-op onClick keeps the button enabled while the row's click handles selection.
            RadioButton(selected = isSelected, onClick = EmptyUnitAction, modifier = Modifier.wrapContentSize(Alignment.CenterStart))
            Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                Text(title, Modifier.padding(end = 32.dp), style = MaterialTheme.typography.subtitle1); if (description != null) Text(description, style = MaterialTheme.typography.body1); details?.forEach { detail -> Row { Text("\u2022 ", style = MaterialTheme.typography.body1); Text(detail, style = MaterialTheme.typography.body1) } }
            }
        }
    }
}

@Composable
fun DialogContent(modifier: Modifier = Modifier, dialogContent: List<DialogUiContent>, onDismiss: () -> Unit = NoOpAction) {
    Surface {
        Box(modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            // Remembering the wrapper per onDismiss keeps one click instance across
            // recompositions.
            IconButton(onClick = remember(onDismiss) { InvokeCallbackAction(onDismiss) }, modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
            // A divider precedes every item but the first, so three items get two dividers.
            Column { dialogContent.forEachIndexed { index, dialog -> if (index > 0) Divider(Modifier.padding(horizontal = 16.dp)); DialogItem(modifier = Modifier.padding(vertical = 8.dp), title = dialog.title, description = dialog.description, details = dialog.details, isSelected = dialog.selected, onSelect = dialog.onSelect) } }
        }
    }
}
