package base.toolbar

import android.content.Intent
import com.fendedex.espaceclient.app.cgu.CguActivity
import com.fendedex.espaceclient.app.onboarding.OnboardingScopeApplicationActivity

/**
 * Generated-style base of the onboarding scope screens: injects the screen through its component
 * and runs the login that ends onboarding. After a successful login the biometric activation is
 * offered when [navigateToNext] asked for it, otherwise the terms of use follow.
 */
abstract class BaseScopeActivity : BaseToolbarActivity() {

    interface Injector {
        fun injectOnboardingScopeApplicationActivity(activity: OnboardingScopeApplicationActivity)
    }

    private var injected = false

    private var showScope = false

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as Injector).injectOnboardingScopeApplicationActivity(this as OnboardingScopeApplicationActivity)
        }
    }

    fun navigateToNext(showScope: Boolean) {
        this.showScope = showScope
        launchLoginBottomSheet()
    }

    /**
     * The login sheet reports a successful login here.
     */
    override fun onSheetDismissed() {
        if (showScope) {
            showScopeFragment()
        } else {
            startActivity(Intent(this, CguActivity::class.java))
            finishAffinity()
        }
    }

    /**
     * The login sheet went away without a login.
     */
    override fun onViewDestroyed() {
        enableContinueButton()
    }

    open fun enableContinueButton() {}

    open fun showScopeFragment() {}
}
