/*
 * Screen where the user picks how many sessions the request covers. Both buttons open
 * NombreSeanceBottomSheetFragment with this fragment as its listener. The sheet calls back
 * onNumberSelected, which stores the count on the shared navigator, clears the repository's
 * filters in the view model's scope and moves to the next step. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package com.fendedex.espaceclient.app.demande.snr.seance

import app.analytics.wrapper.AnalyticsWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.fendedex.espaceclient.databinding.DemandeSnrChoixSeanceFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DemandeSnrChoixSeanceFragment :
    SnrChoixSeanceFragmentBase(),
    NombreSeanceBottomSheetFragment.OnNumberSelectedListener {

    private val viewModel: DemandeSnrChoixSeanceViewModel by viewModels()
    /**
     * Step identifier for this screen, returned by step and passed to navigateNext.
     */
    private val sessionType = 1

    private var _binding: DemandeSnrChoixSeanceFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onNumberSelected(number: Int) {
        analyticsWrapper.trackEvent(
            AnalyticsWrapper.InteractionEvent.ON_CLIC_NOMBRE_SEANCES,
            number.toString()
        )
        // All three counters start at the chosen count, so picking 3 sets each to 3; the date
        // screen later recomputes sessionsLeft.
        navigator.totalSessions = number
        navigator.sessionsLeft = number
        navigator.currentSession = number
        with(viewModel) {
            // Runs on the injected dispatcher in viewModelScope, so leaving this view does not
            // cancel it; the navigation below does not wait for it.
            viewModelScope.launch(dispatcher) {
                sessionRepository.clearFilters()
            }
        }
        with(navigator) { navigateNext(sessionType) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DemandeSnrChoixSeanceFragmentBinding.inflate(layoutInflater, container, false)
        headerBinding = binding.header
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.snrChoixSeancePositiveButton.setOnClickListener {
            // Showing a dialog fragment after state is saved throws, so clicks that arrive while
            // the fragment is detaching or after onSaveInstanceState are ignored.
            if (isAdded && !isStateSaved && !isRemoving) {
                NombreSeanceBottomSheetFragment().also {
                    it.listener = this
                    it.show(parentFragmentManager, NombreSeanceBottomSheetFragment.TAG)
                }
            }
        }

        binding.snrChoixSeanceNegativeButton.setOnClickListener {
            if (isAdded && !isStateSaved && !isRemoving) {
                NombreSeanceBottomSheetFragment().also {
                    it.listener = this
                    it.show(parentFragmentManager, NombreSeanceBottomSheetFragment.TAG)
                }
            }
        }
    }

    override val step: Int get() {
        return sessionType
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
