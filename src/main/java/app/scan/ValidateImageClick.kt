/*
 * Click handler for the scan recap validate button. It logs the analytics event, starts
 * compressPage on the view model's own scope and dispatcher, and then flips the button's
 * ViewFlipper to its second child.
 */
package app.scan

import android.view.View
import android.widget.ViewFlipper
import androidx.lifecycle.viewModelScope
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.documentscan.process.ScanProcessingFragment
import com.fendedex.espaceclient.app.documentscan.process.validate as compressPage
import app.analytics.wrapper.AnalyticsWrapper
import kotlinx.coroutines.launch

internal class ValidateImageClick(private val fragment: ScanProcessingFragment) :
    Function1<View, Unit> {
    override fun invoke(it: View): Unit {
        with(fragment) {
            analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.ON_CLIC_CAMERA_RECAP_VALIDER)
            val model = viewModel
            model.viewModelScope.launch(model.dispatcher) { model.compressPage() }
            // The flipper switches right after the launch and does not wait for compressPage to
            // finish.
            binding!!.root.findViewById<ViewFlipper>(R.id.validateImageButtonViewFlipper).displayedChild = 1
        }
    }
}
