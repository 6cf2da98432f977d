package app.click

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienNumeroNotFoundFragment
import injectors.NumeroNotFoundComponent

/**
 * Generated-style base of DemandeSnrPraticienNumeroNotFoundFragment: injects it once, and gives the
 * step's close and back actions.
 */
abstract class PddBeneficiaireState : BaseFragment() {

    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as NumeroNotFoundComponent).inject(this as DemandeSnrPraticienNumeroNotFoundFragment)
        }
    }

    /** Leaves the request flow, back to the home screen. */
    fun closeSnr() {
        findNavController().popBackStack(R.id.homeFragment, false)
    }

    /** Goes back to the previous step, the screen of type [T]. */
    @Suppress("unused")
    inline fun <reified T : Fragment> retourTo() {
        findNavController().popBackStack()
    }
}
