/*
 * Replaces the search adapter's rows with each state's suggestions by clearing, adding all, then
 * notifying, so an empty suggestion list empties the dropdown.
 */
package app.address.listeners

import addresssearch.AddressSearchAdapter
import com.fendedex.espaceclient.app.home.compte.informations.InformationsViewModel

class AddressListObserver(private val adapter: AddressSearchAdapter): (InformationsViewModel.AddressSearchUIState) -> Unit {
    override fun invoke(state: InformationsViewModel.AddressSearchUIState){
        adapter.clear()
        adapter.addAll(state.suggestions)
        adapter.notifyDataSetChanged()
    }
}
