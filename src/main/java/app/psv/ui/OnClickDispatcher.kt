/*
 * Routes a view click by an integer type code, casting the untyped target to the class that code
 * expects. A wrong pairing of type and target fails with a ClassCastException at click time rather
 * than at construction. Codes 0 to 5 each handle one known target, and any other code treats the
 * target as a map compass view.
 */
package app.psv.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.documents.DemandeTarget
import binding.PhoneInputBinding
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.home.HomeViewModel
import com.fendedex.espaceclient.app.psv.kalixia.KalixiaFragment
import com.fendedex.espaceclient.app.story.Stories
import com.fendedex.espaceclient.app.synthesis.SynthesisFragment
import com.fendedex.espaceclient.app.visio.VisioEnterCodeFragment
import com.fendedex.espaceclient.app.visio.VisioEnterPhoneFragment
import com.mapbox.maps.plugin.compass.CompassViewImpl

class OnClickDispatcher(private val type: Int, private val target: Any): View.OnClickListener
{
    override fun onClick(view: View)
    {
        when(type)
        {
            // KalixiaFragment
            0 -> (target as KalixiaFragment).viewModel.getTokenizedUrl(DemandeTarget.KALIXIA)

            // Stories
            1 -> (target as Stories).listener?.onStartAppear()

            // SynthesisFragment
            2 ->
            {
                val fragment = target as SynthesisFragment
                NavHostFragment.findNavController(fragment).navigateUp()
                // Navigates up before sending ENVOYER to the home view model, so the home action
                // is issued after the synthesis screen has been left.
                fragment.homeViewModel.onHomeAction(HomeViewModel.HomeAction.ENVOYER)
            }

            // PhoneInputView
            3 -> (target as PhoneInputBinding).phoneCountry.performClick()

            // VisioEnterCodeFragment
            4 ->
            {
                val navController = NavHostFragment.findNavController(target as VisioEnterCodeFragment)
                val bundle = Bundle()
                bundle.putBoolean("isEnterPhone", false)
                // isEnterPhone is set to false for the phone-entry destination, whereas code 5
                // navigates home with an empty bundle.
                navController.navigate(R.id.visio_enter_phone_action, bundle, null)
            }

            // VisioEnterPhoneFragment
            5 ->
            {
                val navController = NavHostFragment.findNavController(target as VisioEnterPhoneFragment)
                val bundle = Bundle()
                navController.navigate(R.id.home_action, bundle, null)
            }

            else -> (target as CompassViewImpl).onCompassClicked()
        }
    }
}
