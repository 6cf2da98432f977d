package app.summary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.benefits.model.IncludeNotIncludeDescription

/**
 * Draws a bold title, then one bullet row per entry in description.included.
 */
@Composable
fun EstimateBulletList(description: IncludeNotIncludeDescription) {
    BulletList("Cette Estimation prend en compte cet acte :", description.included)
}

/**
 * Draws the bold notIncludedLabel, then one bullet row per entry in description.notIncluded.
 */
@Composable
fun EstimateExcludedList(description: IncludeNotIncludeDescription) {
    BulletList(description.notIncludedLabel, description.notIncluded)
}

@Composable
private fun BulletList(title: String, items: List<String>) {
    Column {
        Text(
            title,
            modifier = Modifier.padding(vertical = 8.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body1,
        )
        // An empty list leaves only the title. The trailing space separates the bullet from the
        // label, since both texts sit in the same row.
        for (item in items) {
            Row {
                Text("\u2022 ", style = MaterialTheme.typography.body1)
                Text(item, style = MaterialTheme.typography.body1)
            }
        }
    }
}
