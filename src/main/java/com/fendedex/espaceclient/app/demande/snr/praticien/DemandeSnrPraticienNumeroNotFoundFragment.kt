/*
 * Shows the screen for a practitioner number that was not found and wires its three buttons. Close
 * calls closeSnr. Back logs an analytics event and returns to
 * DemandeSnrPraticienNumeroProFragment. Next logs an event and asks the view model to go to
 * DemandeStep.STEP_SNR. Each value from the view model's nextStep is passed to a
 * NumeroNotFoundObserver built around this fragment, and the binding exists only between
 * onCreateView and onDestroyView.
 */
package com.fendedex.espaceclient.app.demande.snr.praticien

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import binding.DemandeSnrPraticienNumeroNotFoundFragmentBinding
import kotlinx.coroutines.launch
import app.click.PddBeneficiaireState
import app.analytics.wrapper.AnalyticsWrapper
import app.click.NumeroNotFoundObserver
import app.documents.DemandeStep

/**
 * A simple [Fragment] subclass.
 */
class DemandeSnrPraticienNumeroNotFoundFragment : PddBeneficiaireState() {
    lateinit var analyticsWrapper: AnalyticsWrapper

    internal val viewModel by viewModels<DemandeSnrPraticienNumeroNotFoundViewModel>()
    private var _binding: DemandeSnrPraticienNumeroNotFoundFragmentBinding? = null
    /**
     * This non-null accessor throws if it is read before onCreateView or after onDestroyView has
     * cleared _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DemandeSnrPraticienNumeroNotFoundFragmentBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            praticienNumeroNotFoundCloseButton.setOnClickListener {
                closeSnr()
            }

            praticienNumeroNotFoundBackButton.setOnClickListener {
                analyticsWrapper.trackEvent(
                    AnalyticsWrapper.InteractionEvent.ON_CLIC_PRATICIEN_ADELI_NOT_FOUND,
                    AnalyticsEvent.VALUE_PRATICIEN_SANS_NUMERO_ADELI
                )
                retourTo<DemandeSnrPraticienNumeroProFragment>()
            }

            praticienNumeroProNotFoundNextButton.setOnClickListener {
                continueWithoutPraticien()
            }

            // Observing with viewLifecycleOwner drops the observer along with the view, so a
            // recreated view does not stack a second observer.
            viewModel.nextStep.observe(viewLifecycleOwner) { numeroNotFound ->
                NumeroNotFoundObserver(this@DemandeSnrPraticienNumeroNotFoundFragment)(numeroNotFound)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed view hierarchy be collected while the fragment
        // itself stays alive, for example on the back stack.
        _binding = null
    }

    fun continueWithoutPraticien() {
        analyticsWrapper.trackEvent(
            AnalyticsWrapper.InteractionEvent.ON_CLIC_PRATICIEN_ADELI_NOT_FOUND,
            "continuer sans"
        )

        // The step change runs in viewModelScope, so it is not cancelled when this view is
        // destroyed.
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.goToStep(DemandeStep.STEP_SNR)
        }
    }
}
