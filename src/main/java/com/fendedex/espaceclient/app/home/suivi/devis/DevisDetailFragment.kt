/*
 * Shows one devis: onCreate fetches it by the idDevis in the fragment arguments, onViewCreated
 * wires the back button, pager transform and a state observer tied to the view lifecycle, and
 * onResume logs a screen view; the binding exists only from onCreateView to onDestroyView.
 */
package com.fendedex.espaceclient.app.home.suivi.devis

import app.analytics.wrapper.AnalyticsWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import binding.DevisDetailBinding
import app.clicks.ClickDispatcher
import kotlin.math.abs
import app.devis.hilt.DevisFragmentArgs
import app.devis.hilt.HiltDevisDetailFragment
import javax.inject.Inject

@AndroidEntryPoint
internal class DevisDetailFragment : HiltDevisDetailFragment() {

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    var binding: DevisDetailBinding? = null
    private val viewModel by viewModels<DevisViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed in onCreate so it runs once per fragment instance, not again when only the view
        // is recreated from the back stack.
        viewModel.fetchDevis(DevisFragmentArgs.fromBundle(requireArguments()).idDevis)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DevisDetailBinding.inflate(layoutInflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.devisDetailBackButton.setOnClickListener(ClickDispatcher(22, this))
        binding!!.devisActesViewPager.setPageTransformer(::transformPage)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so it
        // does not outlive the binding.
        viewModel.state.observe(viewLifecycleOwner, DevisDetailObserver(this@DevisDetailFragment))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.devisActesViewPager.adapter = null
        binding = null
    }

    /** Shrinks the pages beside the current one, as the reimbursement pager does. */
    private fun transformPage(page: View, position: Float) {
        // The current page (position 0) keeps scaleY 1, a neighbour at position 1 or -1 gets 0.85,
        // and pages further off shrink more.
        page.scaleY = 1 - abs(position) * 0.15f
    }

    override fun onResume() {
        super.onResume()
        analyticsWrapper.logScreenView(97)
    }
}
