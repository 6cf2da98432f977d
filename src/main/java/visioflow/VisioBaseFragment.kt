package visioflow

import androidx.navigation.fragment.NavHostFragment
import com.fendedex.espaceclient.R

/**
 * Base of the phone step of the teleconsultation flow.
 */
abstract class VisioBaseFragment : VisioFlowFragment() {
    /** Sends the number again after a failed call. */
    abstract fun onRetry()

    companion object {
        /** Back to the previous screen. */
        fun onBackClicked(visioBaseFragment: VisioBaseFragment) {
            NavHostFragment.findNavController(visioBaseFragment).popBackStack()
        }

        /** Leaves the flow for the home screen. */
        fun onCancelClicked(visioBaseFragment: VisioBaseFragment) {
            NavHostFragment.findNavController(visioBaseFragment).navigate(R.id.home_action)
        }
    }
}
