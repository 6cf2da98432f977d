package app.devis.hilt

import android.os.Bundle

/**
 * idDevis is not validated. Equality compares idDevis only.
 */
data class DevisFragmentArgs(val idDevis: String) {

    companion object {
        /** Reads the required "idDevis" argument; a missing or null value throws. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): DevisFragmentArgs = DevisFragmentArgs(
            bundle.getString("idDevis")
                ?: throw IllegalArgumentException("Required argument \"idDevis\" is missing and does not have an android:defaultValue")
        )
    }
}
