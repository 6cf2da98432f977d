/*
 * Calls checkOnboarding on the activity's view model when the animation ends or is cancelled, so
 * the splash moves on either way; start and repeat events are ignored.
 */
package splash

import android.animation.Animator
import com.fendedex.espaceclient.app.splash.SplashScreenActivity

class SplashAnimatorListener(val activity: SplashScreenActivity) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        activity.viewModel.checkOnboarding()
    }
    override fun onAnimationCancel(animation: Animator) {
        activity.viewModel.checkOnboarding()
    }
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
