/*
 * Decides bottom navigation bar visibility each time the navigation controller changes
 * destination. The five top-level destinations set the bar visible at once. Any other destination
 * starts the fade animation, with its listener given the binding.
 */
package home

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.HomeActivity
import com.fendedex.espaceclient.databinding.HomeActivityBinding

class BottomBarVisibilityListener(
        private val navigationBar: HomeActivityBinding,
        private val activity: HomeActivity
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (destination.id) {
            R.id.compteFragment,
            R.id.envoiFragment,
            R.id.homeFragment,
            R.id.suiviFragment,
            R.id.toolsFragment -> {
                navigationBar.homeNavigationView.visibility = View.VISIBLE
            }
            else -> {
                // The animation starts only while the bar is visible, so moving between
                // destinations outside that set does not replay it.
                val isVisible = navigationBar.homeNavigationView.visibility == View.VISIBLE

                if (isVisible) {
                    val inAnimation = AnimationUtils.loadAnimation(activity, R.anim.bottom_bar_fade)
                    inAnimation.setAnimationListener(BottomBarFadeListener(navigationBar))
                    navigationBar.homeNavigationView.startAnimation(inAnimation)
                }
            }
        }
    }
}
