/*
 * Suspends for as long as the fragment's adapter emits debounced queries, turning each query of
 * three or more characters into a professional lookup launched in the view model's scope. Each
 * emission cancels the request held in pendingRequest before possibly storing a new one, so only
 * the latest query can write its results into professionals.
 */
package app.click

import androidx.lifecycle.viewModelScope
import com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienNomFragment
import app.model.ItemResponse
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

// Collects the adapter's autocomplete queries and fetches the matching professionals
suspend fun AutoCompleteSetupJob(fragment: DemandeSnrPraticienNomFragment) {
    fragment.adapter.debouncedQueries.collect { query ->
        val model = fragment.viewModel
        // Invalidates any in-flight request before scheduling another.
        model.pendingRequest?.cancel()
        // Shorter queries such as "du" only cancel the previous request, so professionals keeps
        // whatever list it already held.
        if (query.length >= 3) {
            model.pendingRequest = model.viewModelScope.launch {
                val response = model.appointmentRepository.fetchProfessionalSnr(
                    query,
                    "DSS",
                    model.sessionRepository.selectedId,
                    model.sessionRepository.label
                )
                // Each result is copied into an ItemResponse, with name mapped to lastName and
                // speciality taken from the session's subtitle rather than from the item.
                model.professionals.value = response.professionals.map { item ->
                    ItemResponse(
                        id = item.id,
                        idAddress = item.idAddress,
                        lastName = item.name,
                        firstName = item.firstName,
                        longitude = item.longitude,
                        latitude = item.latitude,
                        speciality = model.sessionRepository.subtitle,
                        sector = item.sector,
                        disponibilities = item.disponibilities,
                        platform = item.platform
                    )
                }
            }
        }
    }
}
