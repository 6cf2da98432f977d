/*
 * Runs the account settings screen. It wires the back, cookie, legal-notice, password,
 * notification, biometric and disconnect rows to their handlers. The biometric switch follows
 * securityViewModel.activationState: the stored flag seeds it when the view is created, and an
 * observer copies each new state onto the switch. The notification switch copies the system
 * permission on every resume, and touching it opens the system settings instead of changing
 * anything here. binding is non-null only from onCreateView until onDestroyView, and every
 * binding!! in the listeners depends on that window.
 */
package com.fendedex.espaceclient.app.home.compte

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.activityViewModels
import app.clicks.ClickDispatcher
import app.compte2.CookieClickListener
import app.compte2.ViewIntentObserver
import app.listeners.ClickDispatcher2
import androidx.navigation.fragment.findNavController
import app.analytics.wrapper.AnalyticsWrapper
import app.analytics.wrapper.TrackingConsent
import binding.CompteSettingsBinding
import com.fendedex.espaceclient.app.home.compte.security.BiometricSecurityViewModel
import javax.inject.Inject

class CompteSettingsFragment : CompteSettingsFragmentBase() {
    internal val homeViewModel: HomeCompteViewModel by activityViewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView, so any use outside that span throws.
     */
    var binding: CompteSettingsBinding? = null

    @Inject
    lateinit var preferences: AnalyticsWrapper

    @Inject
    lateinit var biometricState: TrackingConsent

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = CompteSettingsBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // The permission is read again on each resume because the user may change it in system
        // settings and then return to this screen.
        binding!!.settingsPrefs.switchChecked.value = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Publishing the stored flag before the observer is registered below means the new
        // observer gets this value at once, so the switch starts in the saved state.
        val isAlreadyActive = securityViewModel.userBiometricActivationRepository.isBiometricActivated()
        val activationState = BiometricSecurityViewModel.BiometricActivationState(isActivate = isAlreadyActive)
        securityViewModel.activationState.value = activationState

        with(binding!!) {

            settingsBack.setOnClickListener { findNavController().popBackStack() }

            settingsCookies.setOnClickListener(CookieClickListener(this@CompteSettingsFragment, 0))

            settingsMentions.setOnClickListener(ClickDispatcher2(13, this@CompteSettingsFragment))

            settingsPassword.setOnClickListener(ClickDispatcher(13, this@CompteSettingsFragment))

            setupBiometricSwitch()

            with(settingsPrefs) {
                this.blockAutoSwitch.value = true
                // Both a switch change and a row tap lead to the system notification settings, so
                // the switch only follows the permission read in onResume.
                this.onSwitchChanged = { openNotificationSettings() }
                this.setOnClickListener { openNotificationSettings() }
            }
            settingsDisconnect.setOnClickListener {
                // Log-out clears the stored session (tokens and the demo flag) before the start screen.
                securityViewModel.biometricCredentialsRepository.clearTokens()
                findNavController().navigate(
                    HomeCompteFragmentDirections.actionHomeCompteFragmentToAuthenticationFragment()
                )
            }
            // Both observers are tied to viewLifecycleOwner, so they stop when the view is
            // destroyed and cannot touch a null binding.
            securityViewModel.result.observe(viewLifecycleOwner, ViewIntentObserver(this@CompteSettingsFragment))
            securityViewModel.activationState.observe(viewLifecycleOwner) { state ->
                binding!!.settingsBiometrie.switchChecked.value = state.isActivate
            }
        }
    }

    fun setupBiometricSwitch() {
        binding!!.settingsBiometrie.setOnClickListener {}

        // Turning the switch on resets it to off and runs an availability check, so it shows on
        // only after activationState later reports true.
        binding!!.settingsBiometrie.onSwitchChanged = {
            if (binding!!.settingsBiometrie.switchChecked.value) {
                // Uncheck immediately, then check biometric availability
                binding!!.settingsBiometrie.switchChecked.value = false
                checkBiometricAvailability()
            } else {
                // Turning it off clears the stored flag and the old credentials, then publishes an
                // inactive state so the observer keeps the switch unchecked.
                val model = securityViewModel
                model.userBiometricActivationRepository.setBiometricActivated(false)
                model.biometricCredentialsRepository.clearLegacyCredentials()
                model.activationState.value = BiometricSecurityViewModel.BiometricActivationState(false)
            }
        }
    }

    fun openNotificationSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        // From API 26 the package goes in EXTRA_APP_PACKAGE; older releases get the package name
        // and uid under plain string keys.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        } else {
            intent.putExtra("app_package", requireContext().packageName)
            intent.putExtra("app_uid", requireContext().applicationInfo.uid)
        }
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment itself may
        // stay on the back stack.
        binding = null
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
