/*
 * Fills the account information screen from the view model state and wires up its cards' click
 * handlers. Only LoadedState is handled; any other state leaves the views as they were. The
 * address status drives three things together: when it equals 1, the status marker shows, the edit
 * pen hides and the address card stops responding to taps.
 */
package compte.informations

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.compte.HomeCompteViewModel
import com.fendedex.espaceclient.app.home.compte.informations.CompteInformationsFragment
import app.compte2.ComptePageClickListener
import app.clicks.ClickDispatcher
import yf.ActionClickListener

class InformationsStateObserver(
    private val fragment: CompteInformationsFragment
) : (HomeCompteViewModel.CompteState) -> Unit {
    override fun invoke(state: HomeCompteViewModel.CompteState) {
            if (state is HomeCompteViewModel.CompteState.LoadedState) {
                val compte = state.uiCompte
                // binding!! throws if the binding is null, so this observer must only fire while
                // the fragment's view exists.
                fragment.binding!!.run {
                    val onSwitchAccount = ClickDispatcher(14, fragment)
                    informationsBack.setOnClickListener(onSwitchAccount)

                    informationsTelTv.text = compte.userPhone.formatedPhoneNumber
                    informationsMailTv.text = compte.userMail
                    informationsAdressTv.text = compte.userAdress

                    informationsAdressStatus.visibility =
                        if (compte.userAdressStatus == 1) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                    // The pen takes its visibility from the marker set just above, so the two are
                    // always opposite.
                    informationsAdressPen.visibility =
                        if (informationsAdressStatus.visibility == View.VISIBLE) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                    val listener = ActionClickListener(1, fragment, compte)
                    informationsMailCard.setOnClickListener(listener)

                    // The phone card opens the phone editor with the current number.
                    fragment.requireView().findViewById<View>(R.id.informationsTelCard).setOnClickListener {
                        // The number and its country prefix are passed separately, under the keys
                        // phone and indicatif.
                        fragment.findNavController().navigate(R.id.editPhoneFragment, Bundle().apply {
                            putString("phone", compte.userPhone.numero)
                            putString("indicatif", compte.userPhone.indicatif)
                        })
                    }

                    // The listener is cleared explicitly because a listener set by an earlier
                    // LoadedState would otherwise stay on the card.
                    if (informationsAdressPen.visibility == View.VISIBLE) {
                        val clickListener = ComptePageClickListener(fragment, compte)
                        informationsAdressCard.setOnClickListener(clickListener)
                    } else {
                        informationsAdressCard.setOnClickListener(null)
                    }
                }
            }
    }
}
