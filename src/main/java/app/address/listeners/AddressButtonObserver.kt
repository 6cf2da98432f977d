/*
 * Maps each address-details state onto the edit screen: idle disables the fifthText view, enabled
 * turns it back on, and disabled navigates up one level.
 */
package app.address.listeners

import androidx.navigation.fragment.findNavController
import com.fendedex.espaceclient.app.home.compte.informations.InformationsViewModel
import com.fendedex.espaceclient.app.home.compte.informations.address.EditAddressFragment

class AddressButtonObserver constructor(private val fragment: EditAddressFragment): (InformationsViewModel.AddressDetailsState) -> Unit {
	override fun invoke(state: InformationsViewModel.AddressDetailsState){
		// Idle and disabled are matched by equality and enabled by type, so enabled may carry
		// data; any other state changes nothing.
		if (state == InformationsViewModel.AddressDetailsState.AddressDetailsIdle) {
			fragment.binding!!.fifthText.isEnabled = false
		} else if (state is InformationsViewModel.AddressDetailsState.AddressDetailsEnabled) {
			fragment.binding!!.fifthText.isEnabled = true
		} else if (state == InformationsViewModel.AddressDetailsState.AddressDetailsDisabled) {
			fragment.findNavController().navigateUp()
		}

	}
}
