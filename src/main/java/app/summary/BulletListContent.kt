/*
 * Renders the not-included part of an IncludeNotIncludeDescription as a Compose list when the
 * instance is invoked during composition: an optional bold heading, then one bullet-prefixed row
 * per entry, all in body1 style.
 */
package app.summary

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.benefits.model.IncludeNotIncludeDescription

internal class BulletListContent(private val state: IncludeNotIncludeDescription) {
    @Composable
    operator fun invoke() {
        with(state) {
            // An empty label hides the heading, so only the bullet rows are drawn.
            if (notIncludedLabel.isNotEmpty()) Text(
                text = notIncludedLabel,
                modifier = Modifier.padding(vertical = 8.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body1
            )
            notIncluded.forEach { text -> Row { Text(text = "\u2022 ", style = MaterialTheme.typography.body1); Text(text = text, style = MaterialTheme.typography.body1) } }
        }
    }
}
