/*
 * Passes each query string the collected flow emits to the fragment's view model as one
 * getAdressSuggestions call per value.
 */
package app.address.listeners

import com.fendedex.espaceclient.app.home.compte.informations.address.EditAddressFragment
import com.fendedex.espaceclient.app.home.compte.informations.getAdressSuggestions
import kotlinx.coroutines.flow.FlowCollector

internal class AddressAutocompleteCollector(private val fragment: EditAddressFragment) :
	FlowCollector<String> {
	override suspend fun emit(value: String) {
		fragment.viewModel.getAdressSuggestions(value)
	}
}
