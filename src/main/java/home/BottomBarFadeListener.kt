/*
 * Hides the home screen's bottom navigation view once its fade-out animation ends. Start and
 * repeat are ignored, so the bar stays visible for the whole fade.
 */
package home

import android.view.View
import android.view.animation.Animation
import com.fendedex.espaceclient.databinding.HomeActivityBinding

/**
 * Hides the bottom bar once its fade-out animation ends.
 */
class BottomBarFadeListener(private val navigationBar: HomeActivityBinding) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) = Unit

    override fun onAnimationEnd(animation: Animation) {
        navigationBar.homeNavigationView.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) = Unit
}
