/*
 * Supplies the transition for an AnimatedContent keyed on a Boolean: the old content fades out
 * over 150 ms, the new one fades in over the next 150 ms, and the container size follows 300 ms
 * keyframes chosen by the target state.
 */
package app.summary

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.ui.unit.IntSize

@OptIn(ExperimentalAnimationApi::class)
internal object AnimatedContentTransform : (AnimatedContentTransitionScope<Boolean>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<Boolean>): ContentTransform {
        val transform = fadeIn(animationSpec = tween(durationMillis = 150, delayMillis = 150)) with
            fadeOut(animationSpec = tween(durationMillis = 150))
        // Fade out first, then resize once the old content is gone
        return with(scope) { transform using SizeTransform { initialSize, targetSize ->
            if (scope.targetState) {
                // Going to true, the size holds its initial value until 150 ms, then moves to the
                // target by 300 ms.
                keyframes {
                    IntSize(initialSize.width, initialSize.height) at 150
                    durationMillis = 300
                }
            } else {
                // Going to false, height reaches its target at 150 ms while width holds, then
                // width follows until 300 ms.
                keyframes {
                    IntSize(initialSize.width, targetSize.height) at 150
                    durationMillis = 300
                }
            }
        } }
    }
}
