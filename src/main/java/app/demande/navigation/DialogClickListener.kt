/*
 * Acts as one dialog button handler chosen by type and ignores which button was pressed. Type 0
 * sends the demande from the synthesis fragment's view model. Type 1 records a cancel event and
 * navigates home from the scan review fragment. Any other type finishes the splash activity. The
 * held object must be the class that the type expects, or the cast throws ClassCastException.
 */
package app.demande.navigation

import android.content.DialogInterface
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import com.fendedex.espaceclient.R
import app.analytics.wrapper.AnalyticsWrapper
import com.fendedex.espaceclient.app.demande.finalisation.synthese.DemandeSyntheseFragment
import com.fendedex.espaceclient.app.demande.finalisation.synthese.sendDemande
import com.fendedex.espaceclient.app.demande.scan.review.DemandeScanReviewFragment
import com.fendedex.espaceclient.app.splash.SplashScreenActivity
import kotlinx.coroutines.launch

// type selects which dialog button handler this instance acts as
class DialogClickListener(
    private val type:Int,
    private val fragment:Any,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(type) {
            0 -> {
                val f = fragment as DemandeSyntheseFragment
                val viewModel = f.viewModel
                // Launched in viewModelScope with the view model's dispatcher, so the send
                // outlives the dialog and stops when the view model is cleared.
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    viewModel.sendDemande()
                }
            }
            1 -> {
                val frag = fragment as DemandeScanReviewFragment
                frag.analyticsWrapper.trackEvent(
                    AnalyticsWrapper.InteractionEvent.ON_CLIC_CANCEL
                )
                NavHostFragment.findNavController(frag)
                    .navigate(R.id.home_action, Bundle(), null)
            }
            else -> {
                val act = fragment as SplashScreenActivity
                act.finish()
            }
        }
    }
}
