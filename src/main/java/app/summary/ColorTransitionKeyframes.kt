/*
 * Keyframe builder for IntOffset animations whose 150 ms keyframe of a 300 ms run combines
 * startColor.x with endColor.y; for example, (1, 2) and (3, 4) give (1, 4).
 */
package app.summary

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.ui.unit.IntOffset

internal class ColorTransitionKeyframes(private val startColor: IntOffset, private val endColor: IntOffset) : (KeyframesSpec.KeyframesSpecConfig<IntOffset>) -> Unit {
    override fun invoke(keyframes: KeyframesSpec.KeyframesSpecConfig<IntOffset>) { with(keyframes) { IntOffset(startColor.x, endColor.y) at 150 }; keyframes.durationMillis = 300 }
}
