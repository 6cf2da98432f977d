/*
 * Shows search results as a list of professionals and shares ProfessionalViewModel with its
 * activity. onCreateView inflates the layout and subscribes a ProfessionalStateObserver to the
 * view model's uiState. onViewCreated then attaches the adapter, a LinearLayoutManager and the
 * infinite-scroll listener to extraHolder. Tapping a row shows ProfessionalDetailFragment in the
 * child fragment manager, with the row's ids and platform and the coordinates from the activity
 * intent. All page loads, first page included, go through ValvaTixActivity.loadResults.
 */
package professional

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.psv.appointment.result.ValvaTixActivity
import com.fendedex.espaceclient.app.psv.appointment.result.list.ProfessionalViewModel
import com.fendedex.espaceclient.app.psv.appointment.result.list.ProfessionalStateObserver
import app.professional.ProfessionalDetailFragment
import binding.CoordinatorBinding
import valvatix.EmptySearchResultFragment
import app.analytics.wrapper.AnalyticsWrapper

class ProfessionalListFragment : Fragment(), BackListener {

      /**
       * Set in onCreateView and cleared in onDestroyView; the !! uses assume a call between those
       * two.
       */
      var binding: CoordinatorBinding? = null

      val viewModel: ProfessionalViewModel by activityViewModels()
      val lazyViewState = lazy { EmptySearchResultFragment() }

      /**
       * The adapter lives as long as the fragment, not its view; its click lambda calls
       * requireActivity, which only works while the fragment is attached.
       */
      val adapter =
            ProfessionalAdapter { professional ->
                  val detailFragment = ProfessionalDetailFragment.create(
                        professional.id,
                        professional.idAddress,
                        requireActivity().intent.getStringExtra("latitude_key"),
                        requireActivity().intent.getStringExtra("longitude_key"),
                        professional.platform
                  )
                  with(detailFragment)
                  {
                       show(this@ProfessionalListFragment.childFragmentManager, "detail")
                  }

            }

      companion object {
            /**
             * Used both as the first page number and, by ScrollToTopRunnable, as the target
             * position and offset.
             */
            const val DEFAULT_INDEX = 0
      }

      /**
       * Both are assigned in onViewCreated; reading them earlier throws
       * UninitializedPropertyAccessException.
       */
      lateinit var linearLayoutManager: LinearLayoutManager
      lateinit var scrollListener: InfiniteScrollListener
      var tracker: AnalyticsWrapper? = null

      override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            super.onCreateView(inflater, container, savedInstanceState)
            binding = CoordinatorBinding.bind(layoutInflater.inflate(R.layout.professional_list_fragment, container, false))

            // Bound to the view lifecycle, so the observer stops at onDestroyView and each
            // recreated view registers a fresh one.
            viewModel.uiState.observe(viewLifecycleOwner, ProfessionalStateObserver(this))

            return binding!!.root
      }

      override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            binding!!.extraHolder.adapter = adapter

            linearLayoutManager = LinearLayoutManager(requireContext())

            binding!!.extraHolder.layoutManager = linearLayoutManager

            scrollListener = InfiniteScrollListener(this, linearLayoutManager)

            binding!!.extraHolder.addOnScrollListener(scrollListener)
      }

      override fun onDestroyView() {
            super.onDestroyView()
            binding = null
      }

      /**
       * Reloading always restarts from the first page.
       */
      override fun reloadResults() {
            (requireActivity() as ValvaTixActivity).loadResults(DEFAULT_INDEX)
      }
}
