/*
 * Passed to the biometric prompt. When invoked, it sets the unconnected biometric state and then
 * pushes an activated state to activationState, whose observers react to it.
 */
package app.ui.hilt

import com.fendedex.espaceclient.app.home.compte.security.BiometricSecurityViewModel
import kotlin.jvm.internal.Lambda

class BiometricEnableHandler(
    private val fragment: BiometricSecurityFragment,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        with(fragment) {
            val viewModel = securityViewModel
            viewModel.setUnconnectedStateForBioMetric()
            viewModel.activationState.setValue(BiometricSecurityViewModel.BiometricActivationState(true))
        }
    }
}
