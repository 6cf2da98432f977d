/*
 * Shows the screen for a professional search that returned nothing, with a search-again text, an
 * underlined cancel button and a filter button. The binding is created in onCreateView, used in
 * onViewCreated and cleared in onDestroyView, so it is non-null only between those calls. The
 * filter button opens a filter bottom sheet on the activity's fragment manager, seeded from the
 * activity-scoped ProfessionalViewModel.
 */
package valvatix

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.psv.appointment.result.list.ProfessionalViewModel
import com.fendedex.espaceclient.databinding.EmptyResultFragmentBinding
import app.obrinia.ClickDispatcher
import app.psv.filter.FilterDialogFragment
import base.BaseFragment
import utils.ViewUtils

/**
 * Permet d'afficher s'il n'y a aucun résultat à l'issue de la recherche
 */
class EmptySearchResultFragment : BaseFragment() {
    /**
     * Null outside the view lifecycle; the !! accesses rely on onCreateView having run and
     * onDestroyView not having run yet.
     */
    private var binding: EmptyResultFragmentBinding? = null
    /**
     * Scoped to the activity, so its maximum distance is shared with other fragments of the same
     * activity.
     */
    private val viewModel: ProfessionalViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = EmptyResultFragmentBinding.inflate(layoutInflater, container, false).apply {
            with(searchText) {
                ViewUtils.applySearchText(
                    this,
                    requireContext(),
                    getString(R.string.filter_search_again_label),
                    ","
                )
            }
            cancelButton.apply {
                // Adds the underline flag and keeps the existing paint flags.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                text = getString(R.string.cancel_button)
            }
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!) {
            filterButton.setOnClickListener {
                showFilterSheet()
            }
            // Back to the search flow, where the location is changed.
            cancelButton.setOnClickListener(ClickDispatcher(3, this@EmptySearchResultFragment))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun showFilterSheet() {
        // The activity's fragment manager is used, so the tag check below also finds a sheet
        // opened elsewhere in the activity under the same tag.
        requireActivity().supportFragmentManager.apply {
            // N'ouvre pas le filtre s'il est déjà affiché
            if (findFragmentByTag("FilteredBottomSheetDialogFragment") == null) {
                // Falls back to 50f when the view model holds no maximum distance.
                val distance = viewModel.maxDistance ?: 50f

                FilterDialogFragment().apply {
                    arguments = bundleOf(
                        "distance_max_key" to distance,
                        "point_vision_key" to false

                    )
                }.show(this, "FilteredBottomSheetDialogFragment")
            }
        }
    }

    companion object {
        /**
         * Forwards to the instance method of the given fragment.
         */
        fun showFilterSheet(fragment: EmptySearchResultFragment) = fragment.showFilterSheet()
    }
}
