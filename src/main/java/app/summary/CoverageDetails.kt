/*
 * Draws one coverage band on a gradient surface rounded on the right. Its header row puts the logo
 * on the left and the amount, or the loader, at the right. An optional row follows for each detail
 * entry.
 */
package app.summary

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.zalreren.views.GradientShape
import app.zalreren.views.GradientSurface

/**
 * One band of the result card: the payer's logo (logoWidth x logoHeight dp) and the amount it
 * covers on a gradient, then one line per detail (label, value). A null amount shows the loader.
 */
@Composable
fun showCoverageDetails(
    amount: String?,
    colors: List<Color>,
    logo: Painter,
    logoWidth: Int,
    logoHeight: Int,
    details: Map<String, String>? = null,
) {
    GradientSurface(Modifier.fillMaxWidth(), colors, GradientShape.ROUNDED_RIGHT) {
        // Text below that has no colour of its own takes white from this provider, against the
        // gradient colours.
        CompositionLocalProvider(LocalContentColor provides Color.White) {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(painter = logo, contentDescription = null, modifier = Modifier.size(logoWidth.dp, logoHeight.dp))
                    // The weighted spacer takes all the free width, so the amount sits at the
                    // right edge whatever the logo's size.
                    Spacer(Modifier.weight(1f))
                    TextOrLoaderView(amount, lightTheme = false)
                }
                // A null or empty map adds no rows. Entries come in the map's iteration order; for
                // example, mapOf keeps insertion order.
                details?.forEach { (label, value) ->
                    Row {
                        // The weighted label can wrap, while the value keeps its natural width at
                        // the end of the row.
                        Text(text = label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.body2)
                        Text(text = value, style = MaterialTheme.typography.body2)
                    }
                }
            }
        }
    }
}
