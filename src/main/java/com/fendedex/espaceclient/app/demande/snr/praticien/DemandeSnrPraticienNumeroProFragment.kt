/*
 * Shows the practitioner-number step: it prefills the field from the session status and sends the
 * typed number to the view model when the next button is pressed. The binding is created in
 * onCreateView, wired up in onViewCreated and cleared in onDestroyView, so the `!!` reads hold
 * only between those calls. A text watcher marks any edit, and that mark picks the label the click
 * event reports. The view model's nextStep is observed with a NumeroProObserver for as long as the
 * view lives.
 */
package com.fendedex.espaceclient.app.demande.snr.praticien

import app.analytics.wrapper.AnalyticsWrapper
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import databinding.NumeroProBinding
import kotlinx.coroutines.launch
import app.click.NumeroProObserver

class DemandeSnrPraticienNumeroProFragment : DemandeSnrPraticienNumeroProFragmentBase() {

    override val step = 6
    /**
     * Null before onCreateView and after onDestroyView, so it must not be touched outside the
     * view's lifetime.
     */
    private var binding11: NumeroProBinding? = null
    /**
     * Set only to true in this code, so after one edit every later click reports the modified
     * label.
     */
    private var numeroModified = false

    internal val viewModelDelegate = viewModels<DemandeSnrPraticienNumeroProViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val res = NumeroProBinding.inflate(layoutInflater, container, false)
        headerBinding = res.header
        binding11 = res
        return res.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding11!!.apply {

            praticienNumeroProNotFound.setOnClickListener {
                analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.VISIONNER_TUTO_PRATICIEN)
            }

            praticienNumeroProEditText.apply {
                // The listener passes a boolean that directly enables or disables the next button.
                addValueListener { enabled ->
                    praticienNumeroProNextButton.isEnabled = enabled
                }
            }

            praticienNumeroProNextButton.setOnClickListener {
                analyticsWrapper.trackEvent(
                    AnalyticsWrapper.InteractionEvent.ON_CLIC_ADELI,
                    if (numeroModified) "numero adeli modifie" else "numero adeli ok"
                )
                val viewModel = viewModelDelegate.value
                // The number is read at click time, so it is whatever the field holds then, not
                // the prefilled value.
                val numeroPro = praticienNumeroProEditText.getValue().toString()
                // The check runs in the view model's scope on its dispatcher, so it is tied to the
                // view model's lifetime rather than the view's.
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    viewModel.checkNumeroPro(numeroPro)
                }
            }
        }

        // Falls back to an empty field when there is no status or it has no number.
        binding11!!.praticienNumeroProEditText.setText(
            viewModelDelegate.value.sessionRepository.status?.adeliOrRpps ?: ""
        )
        binding11!!.praticienNumeroProEditText.apply {
            // Puts the cursor after the prefilled text; for example, a 9-character number gives
            // selection 9.
            setSelection(getValue().toString().length)
        }

        // The watcher is added after setText, so prefilling does not set numeroModified; only
        // later edits do.
        binding11!!.praticienNumeroProEditText.getEditText()
            .addTextChangedListener(
                object: TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        numeroModified = true
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                        // No-op.
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // No-op.
                    }
                }
            )

        val observer = NumeroProObserver(this)
        // Using viewLifecycleOwner stops delivery when the view is destroyed, even if the fragment
        // lives on.
        viewModelDelegate.value.nextStep.observe(viewLifecycleOwner, observer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding11 = null
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** The next button: reports whether the number was edited, then checks the typed number. */
        @JvmStatic
        fun onNextClicked(fragment: DemandeSnrPraticienNumeroProFragment, binding: NumeroProBinding) = with(fragment) {
            analyticsWrapper.trackEvent(
                AnalyticsWrapper.InteractionEvent.ON_CLIC_ADELI,
                if (numeroModified) "numero adeli modifie" else "numero adeli ok"
            )
            val viewModel = viewModelDelegate.value
            // Reads from the binding passed in, not from binding11, so it works with whatever
            // binding the caller holds.
            val numeroPro = binding.praticienNumeroProEditText.getValue().toString()
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                viewModel.checkNumeroPro(numeroPro)
            }
        }
    }
}
