/*
 * Stacks a plain caption over bold, underlined text; only that text reacts to taps, and nothing
 * here expands or collapses.
 */
package app.summary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/** A caption and, under it, an underlined link whose tap runs buttonActionText. */
@Composable
fun showExpandableItem(
    modifier: Modifier = Modifier,
    title: String,
    contentText: String,
    buttonActionText: () -> Unit,
) {
    Column(modifier = modifier) {
        Text(text = title, style = MaterialTheme.typography.body2)
        // The clickable modifier sits on this Text alone, so taps on the caption or elsewhere in
        // the column run nothing.
        Text(
            text = contentText,
            modifier = Modifier.clickable(onClick = buttonActionText),
            textDecoration = TextDecoration.Underline,
            style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Bold),
        )
    }
}
