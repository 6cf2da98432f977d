package app.ui

import android.view.Menu
import android.view.MenuItem
import com.fendedex.bottomNavigationBar.FendeDexBottomNavigationBar
import com.fendedex.espaceclient.R
import x4.b0_2
import x4.f0_2
import x4.k0_2
import x4.l_2

class NavItemSelectedListener(private val navController: l_2) :
    FendeDexBottomNavigationBar.OnItemSelectedListener {

    /**
     * Navigates to the destination of the selected tab
     */
    override fun onItemSelected(item: MenuItem) {
        val builder = navController.h()!!
        val currentGraph = builder.w!!
        val enterAnim: Int
        val exitAnim: Int
        val popEnterAnim: Int
        val popExitAnim: Int
        // Destinations of type x4.b_2.a_2 take view animations from R.anim; all others take
        // animator resources from R.animator.
        if (currentGraph.B(item.itemId, true) is x4.b_2.a_2) {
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
            var baseGraph: b0_2? = navController.j()
            // Follows G through nested graphs until a non-graph node is reached; its C is the pop
            // target, or -1 if none.
            while (baseGraph is f0_2) {
                baseGraph = baseGraph.B(baseGraph.G, true)
            }
            baseGraph?.C ?: -1
        }
        // Build NavOptions so that the default instance of the fragment pops off the back stack
        // before we add the new one
        val options = k0_2(
            true,
            false,
            currentId,
            false,
            false,
            enterAnim, // enter animation
            exitAnim, // exit animation
            popEnterAnim, // pop enter animation
            popExitAnim, // pop exit animation
        )

        // An IllegalArgumentException from n() is swallowed, so a tab with no matching destination
        // leaves navigation unchanged.
        try {
            navController.n(item.itemId, null, options)
        } catch (e: IllegalArgumentException) {}
    }
}
