/*
 * Shows the sort choice as a Compose bottom sheet. The marked option follows the sortType in the
 * activity-scoped view model's events, falling back to PERTINENCE when events holds nothing. Taps
 * go to a SortSelectionAction built around this fragment, which reads analyticsWrapper and
 * viewModel from it. analyticsWrapper must therefore be set in onCreateView before any selection
 * can arrive.
 */
package wh

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import app.analytics.wrapper.AnalyticsWrapper
import app.model.SortCriterion
import app.psv.ui.BaseBottomSheetFragment
import com.fendedex.espaceclient.app.psv.appointment.result.list.ProfessionalViewModel
import com.fendedex.espaceclient.app.psv.appointment.result.ValvaTixActivity

class SortFragment : BaseBottomSheetFragment() {

    lateinit var analyticsWrapper: AnalyticsWrapper
    /**
     * activityViewModels returns the hosting activity's instance, so the sort change written here
     * is seen by the results screen that shares it.
     */
    val viewModel: ProfessionalViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast requires the host to be ValvaTixActivity; any other host throws
        // ClassCastException here.
        analyticsWrapper = (requireActivity() as ValvaTixActivity).analyticsWrapper
        return ComposeView(requireContext()).apply {
            setContent {
                // observeAsState recomposes the sheet each time events changes and yields null
                // until a first value exists.
                val sortState by viewModel.events.observeAsState()
                SortBottomSheet(
                    selectedState = sortState?.sortType ?: SortCriterion.PERTINENCE,
                    onSelected = SortSelectionAction(this@SortFragment)
                )
            }
        }
    }

    /** The new sort is published, and the results screen reloads on it: the sheet closes. */
    fun refreshResults() = dismiss()
}
