/*
 * Builds a 300 ms size keyframe spec that reaches the start width with the end height at 150 ms,
 * so the height changes in the first half and the width in the second. For example, a change from
 * (400, 800) to (300, 200) passes through (400, 200) at 150 ms.
 */
package app.ui.expandable

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.ui.unit.IntSize

internal class OffsetPairKeyframes(
    private val start: Long,
    private val end: Long,
) : (KeyframesSpec.KeyframesSpecConfig<IntSize>) -> Unit {
    override fun invoke(config: KeyframesSpec.KeyframesSpecConfig<IntSize>) = config.run {
        durationMillis = 300

        // Width of the start size, height of the end size
        IntSize(start.unpackToIntSize().width, end.unpackToIntSize().height) at 150
        Unit
    }

    private fun Long.unpackToIntSize(): IntSize {
        val x = (this shr 32).toInt()
        val y = (this and 0xFFFFFFFFL).toInt()
        return IntSize(x, y)
    }
}
