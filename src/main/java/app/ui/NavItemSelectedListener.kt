package app.ui

import android.view.Menu
import android.view.MenuItem
import com.fendedex.bottomNavigationBar.FendeDexBottomNavigationBar
import com.fendedex.espaceclient.R
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions

class NavItemSelectedListener(private val navController: NavController) :
    FendeDexBottomNavigationBar.OnItemSelectedListener {

    /**
     * Navigates to the destination of the selected tab
     */
    override fun onItemSelected(item: MenuItem) {
        val builder = navController.currentDestination!!
        val currentGraph = builder.parent!!
        val enterAnim: Int
        val exitAnim: Int
        val popEnterAnim: Int
        val popExitAnim: Int
        // Activity destinations take view animations from R.anim; all others take
        // animator resources from R.animator.
        if (currentGraph.findNode(item.itemId) is ActivityNavigator.Destination) {
            enterAnim = R.anim.nav_default_enter_anim
            exitAnim = R.anim.nav_default_exit_anim
            popEnterAnim = R.anim.nav_default_pop_enter_anim
            popExitAnim = R.anim.nav_default_pop_exit_anim
        } else {
            enterAnim = R.animator.nav_default_enter_anim
            exitAnim = R.animator.nav_default_exit_anim
            popEnterAnim = R.animator.nav_default_pop_enter_anim
            popExitAnim = R.animator.nav_default_pop_exit_anim
        }

        // Items whose order has the CATEGORY_SECONDARY bit pop nothing (-1); otherwise the pop
        // target is the start destination of the graph.
        val currentId = if ((item.order and Menu.CATEGORY_SECONDARY) != 0) {
            -1
        } else {
            // Resolve the start destination of the (nested) graph
            var baseGraph: NavDestination? = navController.graph
            // Follows the start destinations through nested graphs until a non-graph node is reached;
            // its id is the pop target, or -1 if none.
            while (baseGraph is NavGraph) {
                baseGraph = baseGraph.findNode(baseGraph.startDestinationId)
            }
            baseGraph?.id ?: -1
        }
        // Build NavOptions so that the default instance of the fragment pops off the back stack
        // before we add the new one
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(false)
            .setPopUpTo(currentId, false, false)
            .setEnterAnim(enterAnim) // enter animation
            .setExitAnim(exitAnim) // exit animation
            .setPopEnterAnim(popEnterAnim) // pop enter animation
            .setPopExitAnim(popExitAnim) // pop exit animation
            .build()

        // An IllegalArgumentException from navigate() is swallowed, so a tab with no matching destination
        // leaves navigation unchanged.
        try {
            navController.navigate(item.itemId, null, options)
        } catch (e: IllegalArgumentException) {}
    }
}
