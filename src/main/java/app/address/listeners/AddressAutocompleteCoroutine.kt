package app.address.listeners

import addresssearch.AddressSearchAdapter
import com.fendedex.espaceclient.app.home.compte.informations.address.EditAddressFragment

internal class AddressAutocompleteCoroutine(private val adapterSearch: AddressSearchAdapter, private val fragment: EditAddressFragment) {
	// Forwards every query typed in the search field to the view model
	suspend operator fun invoke() {
		// collect suspends until the queries flow completes or the calling coroutine is cancelled.
		adapterSearch.queries.collect(AddressAutocompleteCollector(fragment))
	}
}
