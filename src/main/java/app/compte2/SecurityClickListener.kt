/*
 * Handles the security settings clicks. Action 0 navigates up. Any other action switches biometric
 * login off in the activation repository, the stored credentials, the view model state and the
 * home view model, then rebuilds the switch.
 */
package app.compte2

import android.view.View
import androidx.navigation.fragment.findNavController
import app.okhttp.ClickTracer
import com.fendedex.espaceclient.app.home.compte.CompteSettingsFragment
import com.fendedex.espaceclient.app.home.compte.security.BiometricSecurityViewModel

class SecurityClickListener(
    private val fragment: CompteSettingsFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ClickTracer.enter(v)
        try {
            when (action) {
                0 -> fragment.findNavController().navigateUp()

                else -> {
                    // Turns biometric login off and clears what was stored for it
                    val model = fragment.securityViewModel
                    model.userBiometricActivationRepository.setBiometricActivated(false)
                    model.biometricCredentialsRepository.clearLegacyCredentials()
                    // Publishing a false state keeps observers of activationState in step with the
                    // persisted flag set two lines above.
                    model.activationState.value = BiometricSecurityViewModel.BiometricActivationState(false)
                    fragment.homeViewModel.savedCredential = ""
                    // This runs last, after the flag, the legacy credentials and the saved
                    // credential have all been cleared.
                    fragment.setupBiometricSwitch()
                }
            }
        } finally {
            ClickTracer.exit()
        }
    }
}
