/*
 * Holds a nullable string and, when invoked with a BoxScope, draws it as white, start-aligned text
 * centred in that box with 16dp padding.
 */
package app.zalreren.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

class TooltipText(
    private val text: String?
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // with(scope) is needed because align is only available as a BoxScope modifier. A null
        // text is drawn as an empty string rather than skipped.
        with(scope) {
            Text(
                text = text ?: "",
                modifier = Modifier.align(Alignment.Center).padding(16.dp),
                color = Color.White,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.subtitle1
            )
        }
    }
}
