package app.address.listeners

import addresssearch.AddressSearchAdapter
import com.fendedex.espaceclient.app.home.compte.informations.address.EditAddressFragment
import kotlinx.coroutines.CoroutineScope

internal class AddressAutocompleteCoroutine(private val adapterSearch: AddressSearchAdapter, private val fragment: EditAddressFragment) :
	suspend (CoroutineScope) -> Unit {
	// Forwards every query typed in the search field to the view model
	override suspend fun invoke(scope: CoroutineScope) {
		// collect suspends until the queries flow completes or the calling coroutine is cancelled.
		adapterSearch.queries.collect(AddressAutocompleteCollector(fragment))
	}
}
