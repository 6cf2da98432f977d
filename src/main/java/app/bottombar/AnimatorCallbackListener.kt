/*
 * Forwards animation start and end events to the two given lambdas and ignores repeat and cancel.
 */
package app.bottombar

import android.animation.Animator

class AnimatorCallbackListener(val onEnd: (Animator) -> Unit, val onStart: (Animator) -> Unit) : Animator.AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {

        // Android also calls this after onAnimationCancel, so onEnd runs for cancelled animations
        // too.
        onEnd(animator)
    }

    override fun onAnimationRepeat(animator: Animator) {
        //pas d'utilisation pour l'instant
    }

    override fun onAnimationCancel(animator: Animator) {
        //pas d'utilisation pour l'instant
    }

    override fun onAnimationStart(animator: Animator) {
        onStart(animator)
    }

}
