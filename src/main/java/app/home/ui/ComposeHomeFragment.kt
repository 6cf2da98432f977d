/*
 * Shows NotificationContent in a bottom sheet through a ComposeView. It sets the view's content
 * again each time the activity-scoped HomeViewModel's beneficiairesLiveData emits.
 */
package app.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import com.fendedex.espaceclient.app.home.home.HomeViewModel

class ComposeHomeFragment : HiltBottomSheet() {

    private val viewModel: HomeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val compose = ComposeView(context)

        // The observer is bound to the view lifecycle, so updates stop when the view is destroyed.
        // Each emission replaces the whole composition with the new list, and the fragment is
        // passed as the first argument.
        viewModel.beneficiairesLiveData.observe(viewLifecycleOwner) { list ->
            compose.setContent {
                NotificationContent(
                    this,
                    list
                )
            }
        }

        return compose
    }
}
