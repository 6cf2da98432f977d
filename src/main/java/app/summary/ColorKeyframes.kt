/*
 * Keyframe builder for IntOffset animations that places the given offset at 150 ms, the midpoint
 * of a 300 ms run.
 */
package app.summary

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.ui.unit.IntOffset

internal class ColorKeyframes(private val color: IntOffset) : (KeyframesSpec.KeyframesSpecConfig<IntOffset>) -> Unit {
    override fun invoke(keyframes: KeyframesSpec.KeyframesSpecConfig<IntOffset>) { with(keyframes) { IntOffset(color.x, color.y) at 150 }; keyframes.durationMillis = 300 }
}
