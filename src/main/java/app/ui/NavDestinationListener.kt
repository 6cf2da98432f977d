package app.ui

import android.annotation.SuppressLint
import androidx.core.view.iterator
import com.fendedex.bottomNavigationBar.FendeDexBottomNavigationBar
import java.lang.ref.WeakReference
import x4.b0_2
import x4.l_2

class NavDestinationListener(
    private val barRef: WeakReference<FendeDexBottomNavigationBar>,
    private val controller: l_2,
    private val bar: FendeDexBottomNavigationBar
) : l_2.b_2 {

    /**
     * Update the tab selection when navigating to a destination
     */
    @SuppressLint("RestrictedApi")
    override fun a(navController: l_2, destination: b0_2) {
        val barOptions = barRef.get()

        // Once the bar has been collected, the listener unregisters itself from controller.q and
        // stops.
        if (barOptions == null) {
            controller.q.remove(this)
            return
        }

        val menu = barOptions.menu

        for (item in menu) {
            val destId = item.itemId
            var node = destination
            // Walks up the w chain so a tab is also selected for destinations nested under its id.
            while (node.C != destId && node.w != null) {
                node = node.w!!
            }
            if (node.C == destId) {
                // The first matching menu item decides; if no TabItem has its index, nothing is
                // selected but the loop still ends.
                val index = bar.menu.f.indexOfFirst { it.a == destId }
                FendeDexBottomNavigationBar.TabItem.values()
                    .firstOrNull { it.index == index }
                    ?.let { tabItem -> bar.selectTab(tabItem) }
                return
            }
        }
    }
}
