/*
 * Runs a non-cancelable re-authentication bottom sheet that offers biometric, OIDC and basic
 * login. onViewCreated initializes biometrics in LoginViewModel, observes its state and effects,
 * and wires the buttons. It can start OIDC at once, or first launch the double-authentication
 * story, depending on the arguments and the view model. The OIDC result switches the view flipper,
 * hands the result data to the view model and schedules a delayed dismissal. onStop cancels that
 * dismissal, and onDestroyView notifies the listener and drops the binding.
 */
package app.login.handler

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.fendedex.espaceclient.app.home.compte.security.BiometricSecurityViewModel
import com.fendedex.espaceclient.app.login.LoginViewModel
import com.fendedex.espaceclient.app.story.StoryActivity
import com.fendedex.espaceclient.app.story.StoryType
import com.fendedex.espaceclient.app.login.LoginViewModel.LoginState
import app.analytics.wrapper.AnalyticsWrapper
import app.analytics.wrapper.BiometricHelper
import app.ui.listeners.ClickHandler
import binding.ReauthBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ReauthBottomSheet : BaseBottomSheet() {
    /**
     * Cleared in onDestroyView, so a caller must set it again for each new view.
     */
    var listener: ReauthCallback? = null
    /**
     * Set in onCreateView and nulled in onDestroyView; every binding!! read throws if it runs
     * after the view is destroyed.
     */
    internal var binding: ReauthBinding? = null
    internal val biometricViewModel: BiometricSecurityViewModel by viewModels()
    internal val loginViewModel: LoginViewModel by viewModels()
    private val analyticsHelper = BiometricHelper
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * When true, onDestroyView skips listener.onViewDestroyed.
     */
    internal var isRetained = false
    /**
     * Read once. It is null when the sheet has no arguments, which the == true check below treats
     * like false.
     */
    private val hideBottomSheet by lazy { arguments?.getBoolean("HIDE_BOTTOM_SHEET", false) }
    @Inject lateinit var analyticsWrapper: AnalyticsWrapper

    internal val basicLoginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any other result code is ignored, and the sheet stays open.
            if (it.resultCode == Activity.RESULT_OK) loginViewModel.authenticateWithBasicLogin(LoginViewModel.AuthenticationFactor.BASIC)
        }

    private val storyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The double-authentication story has been shown: it is not shown before the next logins.
            loginViewModel.userEncryptedTokenManager.markF2aTutorialDone()
            // The tutorial is marked done whatever the result, but OIDC only starts on RESULT_OK.
            if (it.resultCode == Activity.RESULT_OK) {
                loginViewModel.authenticateWithOidc()
            }
        }

    internal val authLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            // Child 1 stays shown while the view model handles the result. Child 0 is the form
            // that other paths switch back to.
            binding!!.containerLoginViewFlipper.displayedChild = 1
            loginViewModel.handleOidcAuthenticationSucceeded(it.data!!)
            // Dismisses the sheet 6000 ms after a successful OIDC result; onStop removes it if the sheet
            // stops first.
            mainHandler.postDelayed({ dismissAllowingStateLoss() }, 6000)
        } else {
            // A cancelled or failed OIDC result closes the sheet at once.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = ReauthBinding.inflate(inflater, container, false)
        this@ReauthBottomSheet.binding = binding
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Biometric availability is passed to the view model before state and effects are
        // observed.
        loginViewModel.initializeBiometrics(analyticsHelper.getAuthenticationStatus(requireContext()))
        // One LoginEventHandler, created here, receives every state emission.
        loginViewModel.state.observe(this, LoginEventHandler(this)::invoke)
        loginViewModel.effects.observe(this) {
            // Only NavigateHome shows the biometric prompt. Every other effect returns to the form
            // and hides the biometric group.
            if (it == LoginViewModel.LoginEffect.NavigateHome) {
                analyticsHelper.showPrompt(this) {
                    loginViewModel.handleBiometricSuccess()
                }
            } else {
                binding!!.containerLoginViewFlipper.displayedChild = 0
                binding!!.biometricGroup.visibility = View.GONE
            }
        }
        // Back presses and outside taps no longer close the sheet, so it closes only through
        // dismissAllowingStateLoss.
        isCancelable = false

        // The biometric button shows the prompt, whose success signs in with the stored refresh token.
        binding!!.biometricLoginButton.setOnClickListener(ClickHandler(24, this))

        binding!!.goToFormLoginButton.setOnClickListener {
            binding!!.containerLoginViewFlipper.displayedChild = 0
        }

        binding!!.viewLoginErrorLoader.closeAppButton.setOnClickListener {
            // Starts basic login through basicLoginLauncher, whose RESULT_OK then authenticates
            // with the BASIC factor.
            loginViewModel.startLogin(basicLoginLauncher)
        }

        // Hide the sheet content and start authentication right away
        if (hideBottomSheet == true) {
            binding!!.containerLoginViewFlipper.visibility = View.GONE
            loginViewModel.authenticateWithOidc()
        }

        // This check also runs when the argument above already started OIDC, so both can begin in
        // the same pass.
        if (loginViewModel.requiresDoubleAuth()) {
            storyLauncher.launch(StoryActivity.create(requireContext(), StoryType.STORY_F2A))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The listener is notified only for a view that is not retained. It is then cleared, so it
        // hears at most one onViewDestroyed per assignment.
        if (!isRetained) {
            listener?.onViewDestroyed()
        }

        binding = null
        listener = null
    }

    override fun onResume() {
        super.onResume()
        analyticsWrapper.logScreenView(15)
    }

    override fun onStop() {
        super.onStop()
        // Drops every pending post on mainHandler, including the delayed dismissal, so it never
        // runs after the sheet has stopped.
        mainHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val ACTIVITY_CODE = 0
    }

    /**
     * onViewDestroyed is called from onDestroyView, and only while isRetained is false.
     */
    interface ReauthCallback {
        fun onViewDestroyed()

        fun onSheetDismissed()
    }
}
