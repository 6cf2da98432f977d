package addresssearch

import com.fendedex.espaceclient.model.geocoding.AddressResult

/** State of the address search step: the suggestions found for the last query. */
data class AddressSearchUiState(val suggestions: List<AddressResult>)
