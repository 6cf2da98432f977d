package com.fendedex.espaceclient.app.demande.snr.seance

import android.os.Bundle

/**
 * Arguments of the session date screen: the 1-based number of the session, put in the bundle
 * under "numeroSeance" by SnrStepNavigator.
 */
data class DemandeSnrDateSeanceFragmentArgs(val numeroSeance: Int) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DemandeSnrDateSeanceFragmentArgs {
            bundle.classLoader = DemandeSnrDateSeanceFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("numeroSeance")) {
                throw IllegalArgumentException("Required argument \"numeroSeance\" is missing and does not have an android:defaultValue")
            }
            return DemandeSnrDateSeanceFragmentArgs(bundle.getInt("numeroSeance"))
        }
    }
}
