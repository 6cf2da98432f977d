/*
 * Builds a 300 ms size keyframe spec that holds the start size until 150 ms and then moves to the
 * target size. The start size is a packed Long with the width in the high 32 bits and the height
 * in the low 32 bits, and unpackToIntSize reverses that packing.
 */
package app.ui.expandable

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.ui.unit.IntSize

internal class OffsetKeyframes(
    private val start: Long
) : (KeyframesSpec.KeyframesSpecConfig<IntSize>) -> Unit {
    override fun invoke(config: KeyframesSpec.KeyframesSpecConfig<IntSize>) = config.run {

        val startOffset = start.unpackToIntSize()

        durationMillis = 300

        startOffset at 150
        Unit
    }
}

private fun Long.unpackToIntSize(): IntSize {
    val x = (this shr 32).toInt()
    val y = (this and 0xFFFFFFFFL).toInt()
    return IntSize(x, y)
}
