/*
 * Builds the navigation action from the scan processing screen back to capture, carrying an
 * optional page to retake.
 */
package com.fendedex.espaceclient.app.demande.scan.processing

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fendedex.espaceclient.R

/**
 * Actions of the processing destination in res/navigation/home_nav_graph.xml.
 */
class DemandeScanProcessingFragmentDirections private constructor() {
    private data class ActionToCapture(val captureState: CaptureState?) : NavDirections {
        override val actionId: Int =
            R.id.action_professionnelDemandeScanProcessingFragment_to_demandeScanCaptureFragment
        /**
         * The bundle always holds the captureState key, with a null value when no page is given.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("captureState", captureState) }
    }

    companion object {
        fun actionProfessionnelDemandeScanProcessingFragmentToDemandeScanCaptureFragment(
            captureState: CaptureState? = null
        ): NavDirections = ActionToCapture(captureState)
    }
}
