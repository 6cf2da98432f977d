/*
 * Shows a text in a card with a close button at its top-end corner that runs the given action,
 * which does nothing by default.
 */
package app.summary

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun showContent(
    content: String,
    action: () -> Unit = {}
) {
    Card {
        Box {
            // statusBarsPadding adds the status bar inset above the button, so it sits below the
            // bar.
            IconButton(
                onClick = { action() },
                modifier = Modifier.align(Alignment.TopEnd).statusBarsPadding()
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
            // The end padding totals 32dp, which leaves room for the close button that overlaps
            // the text's box.
            Text(
                text = content,
                modifier = Modifier.padding(16.dp).padding(end = 16.dp),
                style = MaterialTheme.typography.subtitle2
            )
        }
    }
}
