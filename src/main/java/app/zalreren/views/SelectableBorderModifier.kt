/*
 * Turns a selectable tile's state into a Compose modifier chain: an optional 1.1x scale, then
 * either a filled blue background or a 1 dp grey border in the given shape, then a click handler
 * with a ripple. The object is applied by invoking it on an existing modifier. The work runs
 * inside composed, so that colorResource and remember run in composition for each element that
 * uses it.
 */
package app.zalreren.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.fendedex.espaceclient.R

class SelectableBorderModifier(
    private val enlarged: Boolean,
    private val highlighted: Boolean,
    private val shape: RoundedCornerShape,
    private val onClick: () -> Unit
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier = modifier.composed {
        // The scale comes first in the chain, so the background or border and the ripple drawn
        // after it are enlarged along with the content.
        val enlargedSize = then(if (enlarged) Modifier.scale(1.1f) else Modifier)
        val borderModifier = if (highlighted) {
            Modifier.background(colorResource(R.color.viking_blue), shape)
        } else {
            Modifier.border(BorderStroke(1.dp, colorResource(R.color.mercury_grey)), shape)
        }
        // remember keeps one interaction source across recompositions, so press state is not lost
        // on each redraw.
        val interactionSource = remember { MutableInteractionSource() }
        val indication = ripple()
        // Keyed on onClick, so a new wrapper is built only when the callback instance changes.
        val clickAction = remember(onClick) { CallbackAction(onClick) }
        enlargedSize.then(borderModifier).clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = true,
            onClickLabel = null,
            role = null,
            onClick = clickAction
        )
    }
}
