/*
 * Chooses the size animation for the AnimatedContent in helpItem. When the transition heads to
 * true, which means expanding, OffsetKeyframes keeps the size still for 150 ms before it grows.
 * Otherwise OffsetPairKeyframes changes the height first and then the width. Sizes are handed over
 * packed into a Long.
 */
package app.ui.expandable

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.keyframes
import androidx.compose.ui.unit.IntSize

@OptIn(ExperimentalAnimationApi::class)
internal class OffsetTransitionSelector(
    private val visibleState: AnimatedContentTransitionScope<Boolean>,
) : (
    IntSize,
    IntSize,
) -> FiniteAnimationSpec<IntSize> {

    override fun invoke(
        initialOffset: IntSize,
        targetOffset: IntSize,
    ): FiniteAnimationSpec<IntSize> {
        return if (visibleState.targetState == true) {
            keyframes(OffsetKeyframes(initialOffset.packToLong()))
        } else {
            keyframes(
                OffsetPairKeyframes(
                    initialOffset.packToLong(),
                    targetOffset.packToLong()
                )
            )
        }

    }

    /**
     * The width goes into the high 32 bits and the height into the low 32, masked so a negative
     * height cannot spill into the width bits. For example, IntSize(3, 5) becomes
     * 0x0000000300000005, and unpacking gives (3, 5) back.
     */
    private fun IntSize.packToLong(): Long {
        return (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)
    }
}
