/*
 * Screen where the user enters the date of one session, chosen by the numeroSeance argument. It
 * updates the navigator's remaining count and prefills the field from the repository. The date
 * comes from a DatePickerDialog limited to the last two years. Submitting logs an analytics event,
 * saves the date through the repository and navigates on.
 */
package com.fendedex.espaceclient.app.demande.snr.seance

import app.analytics.wrapper.AnalyticsWrapper
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.databinding.DemandeSnrDateSeanceFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class DemandeSnrDateSeanceFragment : SnrDateSeanceFragmentBase() {

    private val viewModel: DemandeSnrDateSeanceViewModel by viewModels()
    /**
     * Lazy, so the arguments are read on first use; requireArguments throws if the fragment has
     * none.
     */
    private val seanceNumber: Int by lazy {
        DemandeSnrDateSeanceFragmentArgs.fromBundle(requireArguments()).numeroSeance
    }
    private val sessionType = 2
    private var _binding: DemandeSnrDateSeanceFragmentBinding? = null
    internal val binding get() = _binding!!
    private var dateModified = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DemandeSnrDateSeanceFragmentBinding.inflate(layoutInflater, container, false)
        headerBinding = binding.header
        // Sessions remaining after this one: totalSessions 3 and seanceNumber 1 give 2.
        navigator.sessionsLeft = navigator.totalSessions - seanceNumber
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A single-session request gets the generic care-date header; otherwise the header shows
        // the session number.
        binding.dateSeanceHeaderTextView.text = when (navigator.totalSessions) {
            1 -> getString(R.string.demande_date_soin_header)
            else -> getString(R.string.snr_date_seance_header, seanceNumber)
        }

        binding.dateSeanceEditText.setOnClickListener {
            showDatePicker()
        }
        binding.dateSeanceEditText.bindEnabledOnTextChange(binding.dateSeanceNextButton)
        // Shows the stored date for this session, or stays empty when there is no page or no date.
        binding.dateSeanceEditText.setText(viewModel.sessionRepository.getPageAt(seanceNumber)?.dateSoin ?: "")

        binding.dateSeanceNextButton.setOnClickListener {
            submitDate()
        }
    }

    override val step: Int get() {
        return sessionType
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    internal fun showDatePicker() {
        // Set as soon as the picker opens, even if the dialog is then cancelled; submitDate sends
        // it to analytics.
        dateModified = true

        // Date courante
        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]
        val month = cal[Calendar.MONTH]
        val day = cal[Calendar.DAY_OF_MONTH]

        // Ouvre le DatePicker
        Locale.setDefault(Locale.FRANCE)
        // The callback builds dd/MM/yyyy with a one-based month, so day 5 and month index 2 give
        // "05/03/" followed by the year. year, month and day were read before cal is moved back
        // two years for minDate, so the dialog opens on today.
        val dpd = DatePickerDialog(
            requireContext(),
            { _, selectedYear, monthOfYear, dayOfMonth ->
                val date = (dayOfMonth.toString().padStart(2, '0') + "/"
                        + (monthOfYear + 1).toString().padStart(2, '0') + "/" + selectedYear)
                binding.dateSeanceEditText.setText(date)
            }, year, month, day
        )

        // Contrainte : date minimum
        dpd.datePicker.minDate = cal.apply { add(Calendar.YEAR, -2) }.timeInMillis

        // Contrainte : date maximum
        dpd.datePicker.maxDate = System.currentTimeMillis()
        dpd.show()
    }

    fun submitDate() {
        analyticsWrapper.trackEvent(
            AnalyticsWrapper.InteractionEvent.ON_CLIC_DATE_SEANCE,
            if(dateModified) "date modifiee" else "date ok"
        )
        // Values are copied before launch so the coroutine never reads binding or arguments after
        // navigation may have destroyed the view.
        val vm = viewModel
        val numero = seanceNumber
        val date = binding.dateSeanceEditText.text.toString()
        vm.viewModelScope.launch(vm.dispatcher) {
            vm.sessionRepository.updateAmount(numero, null, date)
        }
        // Navigation does not wait for the repository update to finish.
        with(navigator) { navigateNext(sessionType) }
    }
}
