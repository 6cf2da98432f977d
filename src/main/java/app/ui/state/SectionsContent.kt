/*
 * Lays out document items in a full-width column as rows of two, with the column and each row
 * padded 8 dp at the top, and draws each item through DocumentItemView. For example, five items
 * are chunked into rows of 2, 2 and 1, and the single item in the last row takes half the row's
 * width.
 */
package app.ui.state

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.pdd.documents.DocumentItem
import com.fendedex.espaceclient.app.pdd.justificatif.DocumentItemView

class SectionsContent(private val sections: List<DocumentItem>) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
            // Sections are laid out two per row
            for (row in sections.chunked(2)) {
                Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                    row.forEachIndexed { index, item ->
                        // A lone item keeps half the width instead of stretching across the row
                        val itemModifier = if (row.size == 1) {
                            Modifier.fillMaxWidth(0.5f)
                        } else {
                            // Two items in a row share it equally by weight.
                            Modifier.weight(0.5f)
                        }
                        // The first item gets 16 dp of outer and 8 dp of inner padding, and the
                        // second gets the reverse, so a pair sits 16 dp apart.
                        val start = if (index == 0) 16.dp else 8.dp
                        val end = if (index == 0) 8.dp else 16.dp
                        DocumentItemView(itemModifier.padding(start = start, end = end), item)
                    }
                }
            }
        }
    }
}
