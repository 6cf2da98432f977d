package app.home.suivi

import com.fendedex.espaceclient.app.home.suivi.HomeSuiviPagerFragment

/**
 * Selects the second tab of the home suivi pager
 */
class ShowSecondTabAction(private val fragment: HomeSuiviPagerFragment) : () -> Unit {

    /**
     * Unlike the other tabs, this logs no screen view and leaves the horizontal scroll unchanged.
     */
    override fun invoke() {
        fragment.selectedTab = 1
        fragment.updateTabSelection()
        fragment.binding!!
            .pagerView
            .setCurrentItem(1, false)
    }
}
