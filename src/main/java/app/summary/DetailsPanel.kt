/*
 * Shows a closable panel with an uppercased title, a bulleted row for each line in the Advantage's
 * list, and an optional clickable link below a divider. Closing calls onToggle(false), and the
 * link passes its url, with null turned into an empty string, to onLinkClick.
 */
package app.summary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.benefits.model.Advantage
import androidx.compose.material.Divider

@Composable
fun DetailsPanel(
    onToggle: (Boolean) -> Unit,
    title: String,
    details: Advantage?,
    onLinkClick: (String) -> Unit
) {
    Box {
        // Remembering the click lambda keyed on onToggle keeps the same handler across
        // recompositions until a different onToggle arrives.
        IconButton(
            onClick = remember(onToggle) { { onToggle(false) } },
            modifier = Modifier.align(Alignment.TopEnd)
        ) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
        Column(Modifier.padding(16.dp)) {
            Text(title.uppercase(), style = MaterialTheme.typography.caption)
            // When details or its list is null, no rows appear, but the title and divider still
            // show.
            details?.list?.forEach { line ->
                Row(Modifier.padding(top = 8.dp)) {
                    Text("• ", textAlign = TextAlign.Start, style = MaterialTheme.typography.body2)
                    Text(line, textAlign = TextAlign.Start, style = MaterialTheme.typography.body2)
                }
            }
            Divider(Modifier.fillMaxWidth())
            // Keying remember on link and onLinkClick rebuilds the handler only when either one
            // changes.
            details?.link?.let { link ->
                Text(
                    link.label,
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .clickable(onClick = remember(link, onLinkClick) { { onLinkClick(link.url.orEmpty()) } }),
                    style = MaterialTheme.typography.caption
                )
            }
        }
    }
}
