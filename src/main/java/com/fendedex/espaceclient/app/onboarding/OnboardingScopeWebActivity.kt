/*
 * Shows the web-scope onboarding screen. Continue disables its button and clears the user's
 * encrypted tokens when the remote-config flag double_authentication_enabled is on. It then calls
 * navigateToNext(true). The companion's onActionClicked runs the same steps for a given instance.
 * The other control sends a back press, and showScopeFragment puts BiometricActivationFragment
 * over the screen.
 */
package com.fendedex.espaceclient.app.onboarding

import android.os.Bundle
import androidx.activity.viewModels
import com.fendedex.espaceclient.R
import app.analytics.wrapper.AnalyticsWrapper
import com.fendedex.espaceclient.app.login.LoginViewModel
import app.ui.hilt.BiometricActivationFragment
import base.toolbar.BaseScopeWebActivity
import com.fendedex.espaceclient.databinding.OnboardingScopeWebActivityBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OnboardingScopeWebActivity : BaseScopeWebActivity() {

    @Inject lateinit var analyticsWrapper: AnalyticsWrapper
    /**
     * Set in onCreate. enableContinueButton and onActionClicked read it, so calling either before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: OnboardingScopeWebActivityBinding
    /**
     * Created lazily on first access and scoped to this activity. Here only its config repository
     * and token manager are used.
     */
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnboardingScopeWebActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        binding.scopeWebContinueButton.setOnClickListener {
            // Tokens are cleared before navigateToNext(true) is called. With the flag off, the
            // stored tokens are left as they are.
            binding.scopeWebContinueButton.isEnabled = false

            // If double authentication is enabled, clear encrypted token
            if (viewModel.configRepository.remoteConfig.getBoolean("double_authentication_enabled")) {
                viewModel.userEncryptedTokenManager.clearTokens()
            }

            navigateToNext(true)
        }

        val devisBottom = binding.scopeWebContainer.toAppScopeButton
        devisBottom.setOnClickListener {
            // The press goes through the dispatcher, so registered back callbacks and the fragment
            // back stack get it before the activity would finish.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each onboarding screen logs its own number: 1, 2 or 3.
        analyticsWrapper.logScreenView(3)
    }

    override fun enableContinueButton() {
        binding.scopeWebContinueButton.isEnabled = true
    }

    override fun showScopeFragment() {
        val dialog = BiometricActivationFragment()
        supportFragmentManager.beginTransaction().apply {
            // The fragment is placed in the onBoardingContainer view of this layout by an ordinary
            // transaction. The unnamed back-stack entry lets a back press remove it.
            add(R.id.onBoardingContainer, dialog)
            addToBackStack(null)
            commit()
        }
    }

    companion object {
        /** The continue action: the same steps as the continue button's own listener. */
        fun onActionClicked(activity: OnboardingScopeWebActivity) = activity.run {
            // Inside activity.run, binding and viewModel belong to the passed activity, which must
            // already have run onCreate.
            binding.scopeWebContinueButton.isEnabled = false
            if (viewModel.configRepository.remoteConfig.getBoolean("double_authentication_enabled")) {
                viewModel.userEncryptedTokenManager.clearTokens()
            }
            navigateToNext(true)
        }
    }
}
