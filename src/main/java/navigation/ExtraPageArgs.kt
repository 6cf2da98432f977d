/*
 * Reads the "extraPage" string argument from a bundle and throws IllegalArgumentException when the
 * argument is absent or null.
 */
package navigation

import android.os.Bundle

/**
 * The "extraPage" argument of the scan processing destination: the page as JSON.
 */
data class ExtraPageArgs(val extraPage: String) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExtraPageArgs {
            bundle.classLoader = ExtraPageArgs::class.java.classLoader
            // containsKey tells a missing key apart from one holding null, so each case gets its
            // own message.
            require(bundle.containsKey("extraPage")) { "Required argument \"extraPage\" is missing and does not have an android:defaultValue" }
            return ExtraPageArgs(requireNotNull(bundle.getString("extraPage")) { "Argument \"extraPage\" is marked as non-null but was passed a null value." })
        }
    }
}
