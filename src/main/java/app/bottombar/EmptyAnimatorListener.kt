package app.bottombar

import android.animation.Animator

/**
 * No-op listener for callers that must pass an AnimatorListener but react to no event.
 */
class EmptyAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {
        //rien a faire ici
    }

    override fun onAnimationRepeat(animator: Animator) {
        //rien a faire ici
    }

    override fun onAnimationCancel(animator: Animator) {
        //rien a faire ici
    }

    override fun onAnimationStart(animator: Animator) {
        //rien a faire ici
    }

}
