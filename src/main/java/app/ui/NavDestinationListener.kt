package app.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.view.iterator
import com.fendedex.bottomNavigationBar.FendeDexBottomNavigationBar
import java.lang.ref.WeakReference
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class NavDestinationListener(
    private val barRef: WeakReference<FendeDexBottomNavigationBar>,
    private val controller: NavController,
    bar: FendeDexBottomNavigationBar
) : NavController.OnDestinationChangedListener {

    /**
     * Update the tab selection when navigating to a destination
     */
    @SuppressLint("RestrictedApi")
    override fun onDestinationChanged(navController: NavController, destination: NavDestination, arguments: Bundle?) {
        val barOptions = barRef.get()

        // Once the bar has been collected, the listener unregisters itself from controller and
        // stops.
        if (barOptions == null) {
            controller.removeOnDestinationChangedListener(this)
            return
        }

        val menu = barOptions.menu

        for (item in menu) {
            val destId = item.itemId
            var node = destination
            // Walks up the parent chain so a tab is also selected for destinations nested under its id.
            while (node.id != destId && node.parent != null) {
                node = node.parent!!
            }
            if (node.id == destId) {
                // The first matching menu item decides; if no TabItem has its index, nothing is
                // selected but the loop still ends.
                val index = barOptions.menu.visibleItems.indexOfFirst { it.itemId == destId }
                FendeDexBottomNavigationBar.TabItem.values()
                    .firstOrNull { it.index == index }
                    ?.let { tabItem -> barOptions.selectTab(tabItem) }
                return
            }
        }
    }
}
