/*
 * Watches the biometric activation state and, once it reports activated, sends the fragment to the
 * CGU screen and closes its activities.
 */
package app.ui.hilt

import com.fendedex.espaceclient.app.home.compte.security.BiometricSecurityViewModel
import kotlin.jvm.internal.Lambda

class ActivationStateObserver(
    private val fragment: BiometricActivationFragment,
) : Lambda<Unit>(1), (BiometricSecurityViewModel.BiometricActivationState) -> Unit {
    override fun invoke(it: BiometricSecurityViewModel.BiometricActivationState) {
        with(fragment) {
            // States that are not activated are ignored.
            if (it.isActivate) {
                navigateToCguAndFinish()
            }
        }
    }
}
