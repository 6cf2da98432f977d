/*
 * Builds a Modifier that draws a dashed border through drawWithCache. It remembers one
 * DashedBorderCacheLambda in the composition and rebuilds it only when the shape, stroke width,
 * dash lengths or brush change. It must be called during composition with the current Composer.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

class DashedBorderModifier(
    private val shape: Shape,
    private val strokeWidth: Float,
    private val dashOn: Float,
    private val dashOff: Float,
    private val brush: Brush,
) : (Modifier, Composer, Int) -> Modifier {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: Composer, int: Int): Modifier {
        // Each startReplaceableGroup is paired with an endReplaceableGroup below, and the groups
        // must stay balanced.
        composer.startReplaceableGroup(427302524)
        val keys = arrayOf(
            shape,
            Dp(strokeWidth),
            Dp(dashOn),
            Dp(dashOff),
            brush
        )
        // Keep the cache lambda as long as none of the keys change
        composer.startReplaceableGroup(-568225417)
        var changed = false
        for (key in keys) {
            // The plain or, rather than ||, makes changed() run for every key; each call also
            // stores its key, so skipping calls would leave later keys unrecorded.
            changed = changed or composer.changed(key)
        }
        var cacheLambda = composer.rememberedValue()
        // A new cache lambda is built when any key changed or when nothing is remembered yet.
        if (changed || cacheLambda === Composer.Empty) {
            cacheLambda = DashedBorderCacheLambda(
                shape,
                strokeWidth,
                dashOn,
                dashOff,
                brush
            )
            composer.updateRememberedValue(cacheLambda)
        }
        composer.endReplaceableGroup()
        val result = modifier.then(Modifier.drawWithCache(cacheLambda as CacheDrawScope.() -> DrawResult))
        composer.endReplaceableGroup()
        return result
    }

}
