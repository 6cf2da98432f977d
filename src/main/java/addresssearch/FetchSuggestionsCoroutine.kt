package addresssearch

import com.fendedex.espaceclient.app.psv.appointment.addresssearch.AddressSearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Looks up the address suggestions for the query (or the selected suggestion's line) and publishes them. */
class FetchSuggestionsCoroutine(
    private val viewModel: AddressSearchViewModel,
    private val query: String,
    private val selectedSuggestionAddressLine: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val suggestions = viewModel.geocodingRepository.predictAddresses(selectedSuggestionAddressLine ?: query)
        viewModel.uiStateFlow.update { it.copy(suggestions = suggestions) }
    }
}
