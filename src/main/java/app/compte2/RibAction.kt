/*
 * Holds navigation arguments for rib_action. toBundle stores idRcuBeneficiaire under a key of the
 * same name.
 */
package app.compte2

import android.os.Bundle
import nav.ActionArgs
import com.fendedex.espaceclient.R

data class RibAction(
    val idRcuBeneficiaire: String
) : ActionArgs {
    override val actionId: Int
        get() = R.id.rib_action

    override fun toBundle() = Bundle().also {
        it.putString("idRcuBeneficiaire", idRcuBeneficiaire)
    }
}
