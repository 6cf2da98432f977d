package app.analytics.wrapper

import androidx.biometric.BiometricPrompt

class BiometricAuthCallback(
    private val onSuccess: () -> Unit
) : BiometricPrompt.a_2() {
    override fun b(result: BiometricPrompt.b_2) {
        onSuccess.invoke()
    }

    /**
     * This override does nothing, so only the override of b runs onSuccess.
     */
    override fun a() = Unit
}
