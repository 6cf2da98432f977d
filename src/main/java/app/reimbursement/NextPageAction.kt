package app.reimbursement

import app.analytics.wrapper.AnalyticsWrapper
import com.fendedex.espaceclient.app.home.suivi.remboursementdetails.RemboursementFragment

/**
 * Action to go to the following page of the pager view.
 */
class NextPageAction(private val fragment : RemboursementFragment) : () -> Unit  {
    override fun invoke() {
        fragment.analyticsWrapper.trackEvent(
            AnalyticsWrapper.InteractionEvent.SWIPE_DETAIL_REMBOURSEMENT
        )
        // The swipe event is tracked on every call, before the move, even when already on the last
        // page.
        fragment.binding.viewPager.currentItem++
    }
}
