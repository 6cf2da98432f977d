/*
 * Shows the confidentiality legal notice as a page bundled in the app assets, inside a WebView,
 * with a ViewFlipper switching between an empty child and the content child. Once the view exists,
 * a coroutine on the view model's scope and dispatcher sets the state to Empty, asks the universe
 * repository for the site, then publishes Success. The LiveData observer loads the asset file
 * named by that site and flips to the content child. Dismissing a sheet runs the same load again.
 * The binding exists only between onCreateView and onDestroyView, and every `!!` read depends on
 * that.
 */
package com.fendedex.espaceclient.app.home.compte.legalnotice.confidentiality

import app.analytics.wrapper.AnalyticsWrapper
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.compte.legalnotice.confidentiality.HomeCompteLegalNoticeConfidentialityViewModel.UiState.Empty
import com.fendedex.espaceclient.app.home.compte.legalnotice.confidentiality.HomeCompteLegalNoticeConfidentialityViewModel.UiState.Success
import com.fendedex.espaceclient.databinding.HomeCompteLegalNoticeConfidentialityFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeCompteLegalNoticeConfidentialityFragment : BaseFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the state and any launched work outlive a
     * recreated view.
     */
    private val viewModel: HomeCompteLegalNoticeConfidentialityViewModel by viewModels()

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    interface Injector {
        fun injectHomeCompteLegalNoticeConfidentialityFragment(injectedFragment: HomeCompteLegalNoticeConfidentialityFragment)
    }

    /** Injected through its component once attached, as a generated Hilt base does. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as Injector).injectHomeCompteLegalNoticeConfidentialityFragment(this)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no reference to a
     * destroyed view hierarchy.
     */
    private var viewBinding: HomeCompteLegalNoticeConfidentialityFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The false argument leaves attaching to the fragment manager, which adds the returned
        // root to the container itself.
        val view = layoutInflater.inflate(
            R.layout.home_compte_legal_notice_confidentiality_fragment,
            container,
            false
        )
        viewBinding = HomeCompteLegalNoticeConfidentialityFragmentBinding.bind(view)

        return viewBinding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen logs the view again.
        analyticsWrapper.logScreenView(21)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Empty is set first so the flipper shows its empty child while the repository call is
        // pending.
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.uiState.value = Empty
            val universeSite = viewModel.repository.getUniverseRequest()
            viewModel.uiState.value = Success(universeSite)
        }

        // Bound to viewLifecycleOwner, so the observer stops before onDestroyView nulls the
        // binding.
        viewModel.uiState.observe(viewLifecycleOwner) {
            if (it is Success) {
                // The file name from the site is appended to the legal-notice assets folder, so
                // each site gets its own page.
                viewBinding!!.homeCompteLegalNoticeConfidentialityWebView
                    .loadUrl("file:///android_asset/legal-notice/${it.site.confidentialityFileName}")
                viewBinding!!.homeCompteLegalNoticeConfidentialityViewFlipper.displayedChild =
                    HomeCompteLegalNoticeConfidentialityViewModel.VIEW_CONTENT
            } else if (it == Empty) {
                viewBinding!!.homeCompteLegalNoticeConfidentialityViewFlipper.displayedChild =
                    HomeCompteLegalNoticeConfidentialityViewModel.VIEW_EMPTY
            }
        }

        viewBinding!!.homeCompteLegalNoticeConfidentialityBackButton.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * Repeats the same load when a sheet closes, passing through Empty before Success again.
     */
    override fun onSheetDismissed() {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.uiState.value = Empty
            val universeSite = viewModel.repository.getUniverseRequest()
            viewModel.uiState.value = Success(universeSite)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
