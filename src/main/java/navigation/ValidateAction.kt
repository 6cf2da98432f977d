package navigation

import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.wrapper.AnalyticsWrapper
import com.fendedex.espaceclient.app.demande.scan.processing.DemandeScanProcessingFragment
import com.fendedex.espaceclient.app.demande.scan.processing.ValidationCoroutine
import kotlinx.coroutines.launch

/**
 * The validate button of the request's processing screen: records the tap, shows the progress
 * child of the button's flipper and saves the page (ValidationCoroutine posts Completed).
 */
class ValidateAction(private val fragment: DemandeScanProcessingFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.ON_CLIC_CAMERA_RECAP_VALIDER)
        fragment.binding!!.processing.validateImageButtonViewFlipper.displayedChild = 1
        val model = fragment.viewModel
        model.viewModelScope.launch(model.dispatcher) { model.ValidationCoroutine() }
    }
}
