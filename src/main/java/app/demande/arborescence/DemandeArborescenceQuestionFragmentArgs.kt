/*
 * Reads the question screen's required identifier from a navigation Bundle. A missing or null
 * value throws IllegalArgumentException.
 */
package app.demande.arborescence

import android.os.Bundle

data class DemandeArborescenceQuestionFragmentArgs(
    val identifier: String
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DemandeArborescenceQuestionFragmentArgs {
            // Sets the loader used when the bundle unparcels its contents.
            bundle.classLoader = DemandeArborescenceQuestionFragmentArgs::class.java.classLoader
            val identifier = bundle.getString("identifier")
                ?: throw IllegalArgumentException("Required argument \"identifier\" is missing and does not have an android:defaultValue")
            return DemandeArborescenceQuestionFragmentArgs(identifier)
        }
    }
}
