/*
 * Reports whether strong biometric authentication can be used and shows the system biometric
 * prompt over a fragment. showPrompt does not test availability itself, so that check is left to
 * the caller.
 */
package app.analytics.wrapper

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import com.fendedex.espaceclient.R
import androidx.core.content.ContextCompat

object BiometricHelper {

    /**
     * Returns 1 when strong biometrics can be used, 2 when none is enrolled, 3 otherwise.
     */
    fun getAuthenticationStatus(context: Context): Int {
        val manager = BiometricManager.from(context)
        // Only the strong class is queried, so a device with just weak biometrics or no hardware
        // falls to 3.
        return when (manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> 1
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> 2
            else -> 3
        }
    }

    fun showPrompt(
        fragment: Fragment,
        callback: () -> Unit
    ) {
        val context = fragment.requireContext()
        // Authentication events are delivered on the main thread, through BiometricAuthCallback.
        val prompt = BiometricPrompt(
            fragment,
            ContextCompat.getMainExecutor(fragment.requireContext()),
            BiometricAuthCallback(callback)
        )
        // A negative button text is required here because device credentials are not allowed as a
        // fallback, and build() throws without it.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.biometric_activation_dialog_title))
            .setNegativeButtonText(context.getString(R.string.biometric_prompt_cancel))
            .setDescription(context.getString(R.string.biometric_activation_dialog_message))
            .build()
        prompt.authenticate(promptInfo)
    }

}
