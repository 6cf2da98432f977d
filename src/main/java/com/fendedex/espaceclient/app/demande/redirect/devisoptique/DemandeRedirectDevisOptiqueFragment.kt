/*
 * Screen that inflates its binding, logs screen view 52 on each resume, wires the button to
 * launchLoginActivity, and installs a back callback. When the sheet is dismissed it asks the view
 * model for a tokenized URL for DEVIS_OPTIQUE. The observed result is then handled by
 * OpenUrlAndNavigateHomeAction.
 */
package com.fendedex.espaceclient.app.demande.redirect.devisoptique

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.analytics.wrapper.AnalyticsWrapper
import app.documents.DemandeTarget
import app.ui.demande.HiltFragment
import app.ui.demande.HomeBackCallback
import app.demande.redirect.OpenUrlAndNavigateHomeAction
import com.fendedex.espaceclient.databinding.DemandeRedirectDevisOptiqueFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DemandeRedirectDevisOptiqueFragment : HiltFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    /**
     * Set only between onCreateView and onDestroyView; the !! in onViewCreated relies on that
     * window.
     */
    private var binding: DemandeRedirectDevisOptiqueFragmentBinding? = null
    internal val viewModel by viewModels<DemandeRedirectDevisOptiqueViewModel>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return DemandeRedirectDevisOptiqueFragmentBinding.inflate(layoutInflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onResume() {
        super.onResume()
        analyticsWrapper.logScreenView(52)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.result.observe(viewLifecycleOwner, OpenUrlAndNavigateHomeAction(this))

        binding!!.findOpticienButton.setOnClickListener {
            launchLoginActivity()
        }

        // Registered with the view lifecycle, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, HomeBackCallback(this))
    }

    /**
     * The URL request starts only here, on sheet dismissal, not when the screen opens.
     */
    override fun onSheetDismissed() {
        viewModel.getTokenizedUrl(DemandeTarget.DEVIS_OPTIQUE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
