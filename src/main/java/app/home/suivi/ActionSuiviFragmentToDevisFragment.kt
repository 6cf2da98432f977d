/*
 * Navigation directions to the devis screen; each read of arguments builds a new Bundle carrying
 * the given idDevis under the "idDevis" key.
 */
package app.home.suivi

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fendedex.espaceclient.R

data class ActionSuiviFragmentToDevisFragment(
    private val idDevis: String
) : NavDirections {

    override val actionId = R.id.action_suiviFragment_to_devisFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("idDevis", idDevis)
            return result
        }
}
