/*
 * Draws a full-width grey panel with two underlined, clickable labels: an optional
 * guarantees-table row with a PDF icon and a divider, followed by a frequently-asked-questions
 * label. The caller passes in click handlers, and both default to objects that do nothing, so the
 * panel can be shown without wiring any actions. Hiding the table removes the row and its divider
 * together, leaving only the questions label.
 */
package app.summary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.fendedex.espaceclient.R

@Composable
fun GuaranteesSection(
    showTable        : Boolean               = true,
    onTableClick     : () -> Unit            = NoOpFirstAction,
    onFaqClick       : () -> Unit            = NoOpSecondAction
) {
    Surface(
        modifier        = Modifier.fillMaxWidth(),
        color           = colorResource(id = R.color.wild_sand_grey)
    ) {
        Column {
            // ── Tableau de garanties ──────────────────────────────────────────
            if (showTable) {
                // Here clickable comes after padding, so the 16dp padding lies outside the touch
                // area and only the text-and-icon region responds to taps.
                Row(
                    modifier          = Modifier
                        .padding(16.dp)
                        .clickable { onTableClick() },
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text           = "Votre tableau de garanties",
                        textDecoration = TextDecoration.Underline,
                        style          = MaterialTheme.typography.subtitle1
                    )

                    // The contentDescription is null, so accessibility services treat the icon as
                    // decorative and announce only the text beside it.
                    Icon(
                        painter           = painterResource(id = R.drawable.ic_illustratif_pdf),
                        contentDescription= null,
                        modifier          = Modifier.padding(all = 4.dp)
                    )
                }
                // The divider is inset 24dp on each side, more than the row's 16dp padding, and
                // sits inside the showTable branch, so it disappears with the row.
                Divider(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    color    = colorResource(id = R.color.mercury_grey)
                )
            }

            // ── Questions fréquentes ──────────────────────────────────────────
            Text(
                text           = "Questions fréquentes",
                modifier       = Modifier
                    .padding(16.dp)
                    .clickable { onFaqClick() },
                textDecoration = TextDecoration.Underline,
                style          = MaterialTheme.typography.subtitle1
            )
        }
    }
}
