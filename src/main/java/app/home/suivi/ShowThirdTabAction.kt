/*
 * Switches the suivi pager to its third tab: it stores the selection, has the fragment update its
 * tab selection, logs a screen view, scrolls fourthView right by its own width and shows page 2
 * without animation.
 */
package app.home.suivi

import com.fendedex.espaceclient.app.home.suivi.HomeSuiviPagerFragment

/**
 * Selects the third tab of the home suivi pager
 */
class ShowThirdTabAction(private val fragment: HomeSuiviPagerFragment) : () -> Unit {

    override fun invoke() {
        fragment.selectedTab = 2
        fragment.updateTabSelection()
        fragment.analyticsTracker.logScreenView(
            83
        )
        fragment.binding!!
            .fourthView
            .smoothScrollTo(
                fragment.binding!!.fourthView.width,
                0
            )
        fragment.binding!!
            .pagerView
            .setCurrentItem(2, false)
    }
}
