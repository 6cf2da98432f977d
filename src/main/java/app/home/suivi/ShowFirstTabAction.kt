/*
 * Switches the suivi pager to its first tab: it stores the selection, has the fragment update its
 * tab selection, logs a screen view, scrolls fourthView back to the left and shows page 0 without
 * animation.
 */
package app.home.suivi

import com.fendedex.espaceclient.app.home.suivi.HomeSuiviPagerFragment

/**
 * Selects the first tab of the home suivi pager
 */
class ShowFirstTabAction(private val fragment: HomeSuiviPagerFragment) : () -> Unit {

    override fun invoke() {
        fragment.selectedTab = 0
        fragment.updateTabSelection()
        fragment.analyticsTracker.logScreenView(
            82
        )
        fragment.binding!!
            .fourthView
            .smoothScrollTo(
                0,
                0
            )
        fragment.binding!!
            .pagerView
            .setCurrentItem(0, false)
    }
}
