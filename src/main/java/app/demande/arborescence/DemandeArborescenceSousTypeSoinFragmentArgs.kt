/*
 * Reads the sub-type screen's required identifier from a navigation Bundle. A missing or null
 * value throws IllegalArgumentException.
 */
package app.demande.arborescence

import android.os.Bundle

data class DemandeArborescenceSousTypeSoinFragmentArgs(
    val identifier: String
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DemandeArborescenceSousTypeSoinFragmentArgs {
            // Sets the loader used when the bundle unparcels its contents.
            bundle.classLoader = DemandeArborescenceSousTypeSoinFragmentArgs::class.java.classLoader
            val identifier = bundle.getString("identifier")
                ?: throw IllegalArgumentException("Required argument \"identifier\" is missing and does not have an android:defaultValue")
            return DemandeArborescenceSousTypeSoinFragmentArgs(identifier)
        }
    }
}
