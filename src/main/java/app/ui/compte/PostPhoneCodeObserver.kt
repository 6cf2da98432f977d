package app.ui.compte

import android.view.View
import androidx.navigation.fragment.findNavController
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.compte.informations.InformationsViewModel
import com.fendedex.espaceclient.app.home.compte.informations.phone.EditEnterCodeFragment

/**
 * Follows the SMS code check: the loader shows while it runs, a success goes back to the
 * informations screen and a refused code shows the error.
 */
class PostPhoneCodeObserver(private val fragment: EditEnterCodeFragment) : (InformationsViewModel.PostPhoneCodeState) -> Unit {
    override fun invoke(state: InformationsViewModel.PostPhoneCodeState) {
        when (state) {
            InformationsViewModel.PostPhoneCodeState.PostPhoneCodeLoading ->
                fragment.binding!!.visioLoader.visibility = View.VISIBLE
            InformationsViewModel.PostPhoneCodeState.PostPhoneCodeSuccess -> {
                fragment.hideLoader()
                fragment.findNavController().popBackStack(R.id.compteInformationsFragment, false)
            }
            InformationsViewModel.PostPhoneCodeState.PostPhoneCodeError -> fragment.updateCodeState(true)
        }
    }
}
