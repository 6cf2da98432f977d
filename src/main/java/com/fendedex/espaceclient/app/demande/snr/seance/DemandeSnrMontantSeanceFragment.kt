/*
 * Lets the user enter the amount for one session and move on to the next step of the request.
 * onCreateView builds the binding by hand from the inflated layout and sets the navigator's
 * current session. onViewCreated pre-fills the field from the repository and sends every text
 * change to the view model. The view model answers with a ValidationState, which ViewStateRenderer
 * turns into the button state and the error text. Clicking next logs whether the user edited the
 * amount, saves it through the view model and asks the navigator for the step after this one.
 */
package com.fendedex.espaceclient.app.demande.snr.seance

import app.analytics.wrapper.AnalyticsWrapper
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fendedex.espaceclient.R
import binding.DemandeSnrMontantSeanceFragmentBinding
import binding.ScrollContentBinding
import app.ui.input.DecimalInputFilter
import snr.DemandeSnrMontantSeanceFragmentArgs
import util.TextChangedWatcher
import androidx.viewbinding.ViewBindings

class DemandeSnrMontantSeanceFragment : SnrMontantSeanceFragmentBase() {

    private val viewModel: DemandeSnrMontantSeanceViewModel by viewModels()

    override val step = 3

    /**
     * Read on first use, not at construction, because the arguments are only reliable once the
     * fragment is attached; a missing key throws IllegalArgumentException instead of silently
     * reading 0.
     */
    private val numeroSeance by lazy {
        val arguments = requireArguments()
        arguments.classLoader = DemandeSnrMontantSeanceFragmentArgs::class.java.classLoader
        if (!arguments.containsKey("numeroSeance")) {
            throw IllegalArgumentException("Required argument \"numeroSeance\" is missing and does not have an android:defaultValue")
        }
        arguments.getInt("numeroSeance")
    }

    /**
     * Non-null only from onCreateView until onDestroyView; ViewStateRenderer dereferences it with
     * !!, so it must only run while the view exists.
     */
    var binding: DemandeSnrMontantSeanceFragmentBinding? = null

    /**
     * Set only by the watcher added after the pre-fill, so it records edits by the user and not
     * the value loaded from the repository; its only reader is the analytics label sent on click.
     */
    private var amountModified: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = layoutInflater.inflate(R.layout.demande_snr_montant_seance_fragment, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.header
        // Each required child is looked up in order, and missingId is moved forward before each
        // lookup, so the exception names the first view that is absent.
        val headerView = ViewBindings.findChildViewById<View>(view, R.id.header)
        if (headerView != null) {
            val headerBinding = ScrollContentBinding.bind(headerView)
            missingId = R.id.montantSeanceEditText
            val editText = ViewBindings.findChildViewById<View>(view, R.id.montantSeanceEditText) as TextInputEditText?
            if (editText != null) {
                missingId = R.id.montantSeanceEditTextLayout
                val editTextLayout =
                    ViewBindings.findChildViewById<View>(view, R.id.montantSeanceEditTextLayout) as TextInputLayout?
                if (editTextLayout != null) {
                    missingId = R.id.montantSeanceHeaderTextView
                    val headerTextView =
                        ViewBindings.findChildViewById<View>(view, R.id.montantSeanceHeaderTextView) as TextView?
                    if (headerTextView != null) {
                        missingId = R.id.montantSeanceNextButton
                        val nextButton = ViewBindings.findChildViewById<View>(view, R.id.montantSeanceNextButton) as Button?
                        if (nextButton != null) {
                            binding = DemandeSnrMontantSeanceFragmentBinding(
                                view as ConstraintLayout, headerBinding, editText, editTextLayout,
                                headerTextView, nextButton
                            )
                            this.headerBinding = headerBinding
                            // Sessions are indexed backwards from the total count
                            navigator.currentSession = navigator.totalSessions - numeroSeance
                            return binding!!.root
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            // A single session gets a header without a number; otherwise numeroSeance is inserted
            // into the header string.
            montantSeanceHeaderTextView.text = if (navigator.totalSessions == 1) {
                getString(R.string.snr_montant_seance_header_one)
            } else {
                getString(R.string.snr_montant_seance_header, numeroSeance)
            }
            montantSeanceNextButton.setOnClickListener {
                onNextButtonClicked(this@DemandeSnrMontantSeanceFragment)
            }

            montantSeanceEditText.bindEnabledOnTextChange(montantSeanceNextButton)

            montantSeanceEditText.filters = arrayOf<InputFilter>(DecimalInputFilter())

            // Registered before setText so the pre-filled amount also goes through onAmountChanged
            // and sets the first validation state and the button state.
            montantSeanceEditText.addTextChangedListener(TextChangedWatcher { text ->
                viewModel.onAmountChanged(text.toString())
            })
            val session = viewModel.sessionRepository.getPageAt(numeroSeance)
            // When there is no page or no fraisSoin, the field is empty, the view model reports
            // Empty and the button stays disabled.
            montantSeanceEditText.setText(session?.fraisSoin?.toString() ?: "")

            // Registered after setText so loading the stored value does not count as a
            // modification.
            montantSeanceEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    amountModified = true
                }
            })

            // Tied to viewLifecycleOwner so the renderer stops receiving states when the view is
            // destroyed and binding is null.
            viewModel.validationState.observe(
                viewLifecycleOwner, Observer(ViewStateRenderer(this@DemandeSnrMontantSeanceFragment))
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /**
         * The save is started before navigation, and the analytics label reflects amountModified
         * at the moment of the click.
         */
        fun onNextButtonClicked(fragment: DemandeSnrMontantSeanceFragment) {
            fragment.analyticsWrapper.trackEvent(
                AnalyticsWrapper.InteractionEvent.ON_CLIC_MONTANT,
                if (fragment.amountModified) "montant modifie" else "montant ok"
            )
            fragment.viewModel.saveMontant(fragment.numeroSeance)
            with(fragment.navigator) { fragment.navigateNext(fragment.step) }
        }
    }
}
