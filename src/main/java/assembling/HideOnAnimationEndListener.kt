/*
 * Animator listener that hides its view with GONE once the animation ends and ignores start,
 * cancel and repeat.
 */
package assembling

import android.animation.Animator
import android.view.View

class HideOnAnimationEndListener(
    val view: View
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {}

    /**
     * Android's cancel() also calls onAnimationEnd, so a cancelled animation still hides the view.
     */
    override fun onAnimationEnd(animator: Animator) {
        view.visibility = View.GONE
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}

}
