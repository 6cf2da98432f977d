/*
 * A no-argument callback that logs the send click, pops the devis screen off the back stack, then
 * passes the send action to the home view model.
 */
package app.devis.hilt

import androidx.navigation.fragment.findNavController
import app.analytics.wrapper.AnalyticsWrapper
import com.fendedex.espaceclient.app.home.home.HomeViewModel
import com.fendedex.espaceclient.app.home.suivi.devis.DevisFragment

class SendDevisAction(val fragment: DevisFragment) : () -> Unit {

    override fun invoke() {
        fragment.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.CLICK_ENVOYER_DEVIS)
        fragment.findNavController().popBackStack()
        fragment.homeViewModel.onHomeAction(HomeViewModel.HomeAction.ENVOYER)
    }
}
