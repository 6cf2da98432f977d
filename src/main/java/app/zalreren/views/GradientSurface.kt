package app.zalreren.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Where the ticket notch of a GradientSurface hangs, as a fraction of its width. */
enum class GradientShape(val widthFraction: Float) {
    ROUNDED_CENTER(0.5f),
    ROUNDED_RIGHT(0.8f),
}

/**
 * A ticket-shaped surface filled with a horizontal gradient of colors (one color fills it plainly;
 * Color.Unspecified leaves the theme's surface color). The notch under it shows when selected.
 */
@Composable
fun GradientSurface(
    modifier: Modifier = Modifier,
    colors: List<Color>,
    shape: GradientShape = GradientShape.ROUNDED_CENTER,
    elevation: Dp = 0.dp,
    clip: Boolean = true,
    selected: Boolean = false,
    content: @Composable () -> Unit,
) {
    val ticket = TicketShape(widthFraction = shape.widthFraction, shadowEnabled = selected)
    val brush = if (colors.size > 1) Brush.horizontalGradient(colors) else null
    val color = colors.firstOrNull()?.takeIf { it != Color.Unspecified } ?: MaterialTheme.colors.surface
    Surface(modifier = modifier, shape = ticket, color = color, elevation = elevation) {
        Box(
            modifier = (if (clip) Modifier.clip(ticket) else Modifier)
                .then(if (brush != null) Modifier.background(brush, ticket) else Modifier)
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            content()
        }
    }
}
