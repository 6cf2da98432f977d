/*
 * Holds navigation arguments for editRibPagerAction. toBundle stores both fields under keys equal
 * to their property names, and isRibEmpty defaults to true.
 */
package app.compte2

import android.os.Bundle
import nav.ActionArgs
import com.fendedex.espaceclient.R

data class EditRibPagerAction(
    val idRcuBeneficiaire: String,
    val isRibEmpty: Boolean = true
) : ActionArgs {
    override val actionId: Int
        get() = R.id.editRibPagerAction

    override fun toBundle() = Bundle().also {
        it.putString("idRcuBeneficiaire", idRcuBeneficiaire)
        it.putBoolean("isRibEmpty", isRibEmpty)
    }
}
