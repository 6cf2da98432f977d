package jalvovex

import android.os.Bundle

/** Arguments of the RIB screen, under the key that RibAction puts. */
data class CompteRibFragmentArgs(val idRcuBeneficiaire: String) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompteRibFragmentArgs =
            CompteRibFragmentArgs(
                requireNotNull(bundle.getString("idRcuBeneficiaire")) { "Required argument \"idRcuBeneficiaire\" is missing" }
            )
    }
}
