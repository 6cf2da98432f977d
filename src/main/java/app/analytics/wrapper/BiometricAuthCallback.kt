package app.analytics.wrapper

import androidx.biometric.BiometricPrompt

class BiometricAuthCallback(
    private val onSuccess: () -> Unit
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        onSuccess.invoke()
    }

    /**
     * This override does nothing, so only onAuthenticationSucceeded runs onSuccess.
     */
    override fun onAuthenticationFailed() = Unit
}
