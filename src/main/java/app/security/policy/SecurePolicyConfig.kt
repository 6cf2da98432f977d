/*
 * Groups seven settings with defaults into an immutable value whose equality is written by hand.
 * Two configs are equal only when all seven properties match. The hash is built from those same
 * seven properties, so configs that are equal always produce the same hash, whether they are used
 * as map keys or compared in sets.
 */
package app.security.policy

import androidx.compose.ui.window.SecureFlagPolicy as CaptureResultCallback

class SecurePolicyConfig(
    val allowLocalAccess: Boolean = false,
    val javaScriptEnabled: Boolean = true,
    val domStorageEnabled: Boolean = true,
    val securePolicy: CaptureResultCallback = CaptureResultCallback.Inherit,
    val allowZoom: Boolean = true,
    val thirdPartyCookies: Boolean = true,
    val debuggable: Boolean = false,
) {
    override fun equals(other: Any?): Boolean {
        // The identity check returns early, and any object that is not a SecurePolicyConfig,
        // including null, is unequal.
        if (this === other) return true
        if (other !is SecurePolicyConfig) return false
        if (allowLocalAccess != other.allowLocalAccess) return false
        if (javaScriptEnabled != other.javaScriptEnabled) return false
        if (domStorageEnabled != other.domStorageEnabled) return false
        if (securePolicy != other.securePolicy) return false
        if (allowZoom != other.allowZoom) return false
        if (thirdPartyCookies != other.thirdPartyCookies) return false
        return debuggable == other.debuggable
    }

    override fun hashCode(): Int {
        // javaScriptEnabled seeds the hash and is mixed in again after allowLocalAccess
        var result = javaScriptEnabled.hashCode()
        // Each step multiplies the running value by 31 before adding the next property's hash, so
        // the order of the properties changes the result.
        result = 31 * result + allowLocalAccess.hashCode()
        result = 31 * result + javaScriptEnabled.hashCode()
        result = 31 * result + domStorageEnabled.hashCode()
        result = 31 * result + securePolicy.hashCode()
        result = 31 * result + allowZoom.hashCode()
        result = 31 * result + thirdPartyCookies.hashCode()
        result = 31 * result + debuggable.hashCode()
        return result
    }
}
