/*
 * Forwards each animation frame to a handler chosen by kind: kind 0 sets a PddBeneficiaireState's
 * fadingView alpha from Float values, and any other kind drives a PieChartView's progress.
 */
package app.listeners

import android.animation.ValueAnimator
import com.fendedex.espaceclient.app.utils.view.pie.PieChartView

/**
 * Animator update listener whose handler is selected by [kind]; [target] is the object being animated.
 */
class AnimatorUpdateDispatcher(@JvmField val kind: Int, @JvmField val target: Any) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val state = target as PddBeneficiaireState
                val alpha = animator.animatedValue as Float
                state.fadingView.setAlpha(alpha)
            }
            else -> {
                val view = target as PieChartView
                // The animator must produce Int values here, and invalidate forces a redraw with
                // the new progress.
                view.animatedProgress = animator.animatedValue as Int
                view.invalidate()
            }
        }
    }
}
