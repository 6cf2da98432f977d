package app.address.listeners

import androidx.navigation.fragment.findNavController
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.compte.informations.InformationsViewModel
import com.fendedex.espaceclient.app.home.compte.informations.address.EditDetailsAddressFragment

class NavigationObserver constructor(private val fragment: EditDetailsAddressFragment):
	(InformationsViewModel.AddressDetailsState) -> Unit {
	override fun invoke(state: InformationsViewModel.AddressDetailsState){
		// Only the disabled state goes back to the personal details, leaving the edit screens; other
		// states are ignored.
		if (state is InformationsViewModel.AddressDetailsState.AddressDetailsDisabled) {
			fragment.findNavController().popBackStack(R.id.compteInformationsFragment, false)
		}
	}

}
