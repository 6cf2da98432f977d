/*
 * Reads the required idRcuBeneficiaire string from a navigation Bundle, throwing
 * IllegalArgumentException when the key is absent or null.
 */
package app.rib.nav

import android.os.Bundle

data class EditRibFinishFragmentArgs(
    val idRcuBeneficiaire: String
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditRibFinishFragmentArgs =
            EditRibFinishFragmentArgs(
                requireNotNull(bundle.getString("idRcuBeneficiaire")) { "Required argument \"idRcuBeneficiaire\" is missing" }
            )
    }
}
