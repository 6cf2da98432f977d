package app.compte2

import com.fendedex.espaceclient.app.home.compte.CompteSettingsFragment
import com.fendedex.espaceclient.app.home.compte.security.BiometricSecurityViewModel

class BiometricStateObserver(
    private val fragment: CompteSettingsFragment
) : (BiometricSecurityViewModel.BiometricState) -> Unit {
    override fun invoke(newState: BiometricSecurityViewModel.BiometricState) {
        // The handler becomes a no-op first, so setting the checked value here skips the user
        // toggle path.
        fragment.binding.switchRow.onSwitchChanged = CompteSettingsNoOpAction
        fragment.binding.switchRow.switchChecked.value =
            newState.isActivate
        fragment.invalidateMenu()
    }
}
