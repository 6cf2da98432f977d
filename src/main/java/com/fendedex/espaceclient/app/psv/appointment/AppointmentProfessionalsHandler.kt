package com.fendedex.espaceclient.app.psv.appointment

import androidx.lifecycle.viewModelScope
import app.analytics.provider.AnalyticsTracker
import app.search.fetchSpeciality
import com.fendedex.espaceclient.app.psv.appointment.professional.ProfessionalViewModel
import kotlinx.coroutines.launch

/** Searches the specialities and professionals for each typed query; a new query cancels the last search. */
internal class AppointmentProfessionalsHandler(
    private val tracker: AnalyticsTracker,
    private val viewModel: ProfessionalViewModel
) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.job?.cancel()
        viewModel.job = viewModel.viewModelScope.launch { viewModel.fetchSpeciality(query) }
    }
}
