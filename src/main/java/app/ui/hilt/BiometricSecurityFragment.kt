/*
 * Chooses how to enable biometrics from the helper's status. A ready status opens the prompt with
 * BiometricEnableHandler. A status with no enrolled credential shows a dialog whose positive
 * button opens system enrollment through settingsLauncher. When the user comes back from settings,
 * the status is checked again and the prompt opens only if biometrics are now ready. The result
 * launchers are registered as fields, so registration happens while the fragment is being created.
 */
package app.ui.hilt

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import app.analytics.wrapper.BiometricHelper
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.compte.security.BiometricSecurityViewModel
import com.fendedex.espaceclient.app.login.LoginViewModel
import androidx.activity.result.contract.ActivityResultContracts

open class BiometricSecurityFragment : HiltComponentFragment() {

    /**
     * Scoped to this fragment and read by the handlers given this instance.
     */
    val securityViewModel: BiometricSecurityViewModel by viewModels()

    val loginViewModel: LoginViewModel by viewModels()

    private val biometricHelper = BiometricHelper

    private val enrollLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            checkBiometricAvailability()
        }
    }

    /**
     * The returned result is ignored, and only the status after returning decides whether to
     * prompt.
     */
    val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
        // status 1: biometric authentication is ready to use
        if (biometricHelper.getAuthenticationStatus(requireContext()) == 1) {
            biometricHelper.showPrompt(this, BiometricEnableHandler(this))
        }
    }

    fun checkBiometricAvailability() {
        val status = biometricHelper.getAuthenticationStatus(requireContext())

        // Any other status does nothing.
        when (status) {
            // biometric authentication is ready to use
            1 -> {
                biometricHelper.showPrompt(this, BiometricEnableHandler(this))
            }

            // no biometric credential enrolled yet
            2 -> {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.biometric_dialog_title)
                    .setMessage(getString(R.string.biometric_dialog_subtitle))
                    .setPositiveButton(getString(R.string.biometric_dialog_settings), DialogClickListener(0, this))
                    .setNegativeButton(getString(R.string.biometric_dialog_no), DismissDialogListener())
                    .create()
                    .show()
            }
        }
    }
}
