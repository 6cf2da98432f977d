/*
 * SNR request step where the user types the practitioner's postcode. The view is inflated by hand
 * and its views are gathered into a BackButtonScreenBinding, whose header part is also handed to
 * the base class. The field is prefilled from the session repository's label. The next button
 * records an analytics event, saves the postcode and moves past step 5.
 */
package com.fendedex.espaceclient.app.demande.snr.praticien

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.analytics.wrapper.AnalyticsWrapper
import app.demande.arborescence.ClickListener
import binding.BackButtonScreenBinding
import binding.ScrollContentBinding
import com.fendedex.espaceclient.R
import com.google.android.material.textfield.TextInputEditText

/**
 * SNR step 5: the postcode of the practitioner's office, before the search by name.
 */
class DemandeSnrPraticienLocalisationFragment : DemandeSnrPraticienLocalisationFragmentBase() {

    /**
     * This value is passed to the navigator on Next to choose the following screen.
     */
    override val step = 5

    private val viewModel: DemandeSnrPraticienLocalisationViewModel by viewModels()

    private var binding: BackButtonScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = layoutInflater.inflate(R.layout.demande_snr_praticien_localisation_fragment, container, false)
        val header = ScrollContentBinding.bind(view.findViewById(R.id.header))
        // Built from findViewById results in the order the constructor expects. The root must be a
        // ConstraintLayout for the cast to hold.
        binding = BackButtonScreenBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.localisationTitleTextView),
            header,
            view.findViewById(R.id.localisationEditText),
            view.findViewById(R.id.localisationEditTextLayout),
            view.findViewById(R.id.localisationSubtitleTextView),
            view.findViewById(R.id.localisationNextButton)
        )
        headerBinding = header
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on onCreateView having set the binding, which is cleared again in onDestroyView.
        val binding = binding!!
        val codePostal = binding.inputField as TextInputEditText
        val nextButton = binding.confirmButton as Button
        codePostal.bindEnabledOnTextChange(nextButton)
        codePostal.setText(viewModel.sessionRepository.label)
        nextButton.setOnClickListener(ClickListener(1, this, binding))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /**
         * Keeps the postcode typed, then opens the search by name.
         */
        fun onNextClick(fragment: DemandeSnrPraticienLocalisationFragment, binding: BackButtonScreenBinding) {
            fragment.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.ON_CLIC_CODE_POSTAL)
            // The save runs in a coroutine that is not awaited, so navigation goes ahead before
            // the save finishes.
            fragment.viewModel.saveCodePostal((binding.inputField as TextInputEditText).text.toString())
            with(fragment.navigator) { fragment.navigateNext(fragment.step) }
        }
    }
}
