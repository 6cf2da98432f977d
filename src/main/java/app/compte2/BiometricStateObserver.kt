/*
 * Applies each biometric activation state to the settings switch, then asks the activity to
 * rebuild its options menu.
 */
package app.compte2

import com.fendedex.espaceclient.app.home.compte.CompteSettingsFragment
import com.fendedex.espaceclient.app.home.compte.security.BiometricSecurityViewModel

class BiometricStateObserver(
    private val fragment: CompteSettingsFragment
) : (BiometricSecurityViewModel.BiometricActivationState) -> Unit {
    override fun invoke(newState: BiometricSecurityViewModel.BiometricActivationState) {
        // The change callback is swapped for a no-op before the value is written, so any callback
        // this update fires does nothing; it is not restored here.
        fragment.binding!!.settingsBiometrie.onSwitchChanged = CompteSettingsNoOpAction
        fragment.binding!!.settingsBiometrie.switchChecked.value =
            newState.isActivate
        fragment.requireActivity().invalidateMenu()
    }
}
