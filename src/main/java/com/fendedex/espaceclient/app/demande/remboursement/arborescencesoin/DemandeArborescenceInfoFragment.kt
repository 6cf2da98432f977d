/*
 * Shows an info screen during a demande and reloads its view state when the fragment is created
 * and again when a sheet is dismissed. It observes the view model's state. Waiting and Loading
 * each schedule a DemandeInfoRefreshTask on a Timer, and Navigate routes to the router's step for
 * STEP_TYPE_SOIN_INFO. The timer lives from onViewCreated to onDestroyView, and the binding is
 * released at the same point.
 */
package com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceInfoViewModel.ViewState
import dagger.hilt.android.AndroidEntryPoint
import app.demande.arborescence.DemandeInfoFragmentBase
import app.demande.arborescence.DemandeInfoRefreshTask
import binding.DemandeArboInfoBinding
import routing.DemandeRouter
import routing.navigateToStep
import java.util.Timer
import javax.inject.Inject
import app.documents.DemandeStep
import kotlinx.coroutines.launch
import xc.setStyledText
import app.analytics.wrapper.AnalyticsWrapper

@AndroidEntryPoint
class DemandeArborescenceInfoFragment : DemandeInfoFragmentBase() {
    /**
     * Created in onViewCreated, so onDestroyView depends on that call having run first.
     */
    private lateinit var timer: Timer

    @Inject
    lateinit var demandeRouter: DemandeRouter

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    private val viewModel: DemandeArborescenceInfoViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView, so the view can be released while the
     * fragment instance lives on.
     */
    private var binding: DemandeArboInfoBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate, so it runs once per fragment instance and not on each view
        // recreation. The view model's scope keeps it running past view destruction.
        viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.loadViewState() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DemandeArboInfoBinding.inflate(layoutInflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsWrapper.logScreenView(62)

        timer = Timer()

        binding!!.demandeInfoSubHeader.setStyledText(
            requireContext(),
            44,
            getString(R.string.demande_info_subheader)
        )

        viewModel.viewState.observe(viewLifecycleOwner) {
            // For example, Waiting gives a task after 5000 ms, while Navigate or a null state
            // gives no task.
            val timerDelay: Long? = when (it) {
                ViewState.Waiting -> 5000L
                ViewState.Loading -> 13000L
                else -> null
            }
            if (timerDelay != null)
                // Each matching emission adds its own one-shot task. Pending tasks only stop when
                // the timer is cancelled.
                timer.schedule(DemandeInfoRefreshTask(this), timerDelay)
            else if (it == ViewState.Navigate)
                navigateToStep(demandeRouter.stepFor(DemandeStep.STEP_TYPE_SOIN_INFO))
        }
    }

    override fun onSheetDismissed() {
        viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.loadViewState() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops pending refresh tasks so they don't run after the view is gone. A recreated view
        // gets a new Timer.
        timer.cancel()
        binding = null
    }
}
