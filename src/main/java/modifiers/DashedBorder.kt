package modifiers

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp
import app.ui.DashedBorderModifier

/**
 * Draws a dashed border of the given width and colour along the shape: dashes of length on
 * separated by gaps of length off.
 */
fun Modifier.dashedBorder(width: Dp, color: Color, shape: Shape, on: Dp, off: Dp): Modifier {
    val factory = DashedBorderModifier(shape, width.value, on.value, off.value, SolidColor(color))
    return composed { factory(this, currentComposer, 0) }
}
