/*
 * Renders a clickable text chip on a gradient surface. When selected it is filled with the corail
 * color resource and has zero elevation; otherwise its color is unspecified and it is raised by 4
 * dp.
 */
package app.summary

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.zalreren.views.GradientSurface
import com.fendedex.espaceclient.R

@Composable
internal fun Chip(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean = false,
    onClick: () -> Unit = {}
) {
    val color = when {
        selected -> colorResource(R.color.corail)
        else -> Color.Unspecified
    }
    // The click handler is chained after the caller's modifier, so it applies to the whole
    // surface.
    GradientSurface(
        modifier = modifier
            .clickable { onClick() },
        colors = listOf(color),
        elevation = if (selected) 0.dp else 4.dp,
        selected = selected
    ) {
        Text(text = text)
    }
}
