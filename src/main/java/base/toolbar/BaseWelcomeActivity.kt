package base.toolbar

import android.content.Intent
import com.fendedex.espaceclient.app.onboarding.OnboardingScopeApplicationActivity
import com.fendedex.espaceclient.app.onboarding.OnboardingWelcomeActivity

/**
 * Generated-style base of OnboardingWelcomeActivity: injects it through its component once the
 * context is available, and leads on to the first scope screen.
 */
abstract class BaseWelcomeActivity : BaseToolbarActivity() {

    interface Injector {
        fun injectOnboardingWelcomeActivity(activity: OnboardingWelcomeActivity)
    }

    private var injected = false

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as Injector).injectOnboardingWelcomeActivity(this as OnboardingWelcomeActivity)
        }
    }

    fun navigateToNext(showScope: Boolean) {
        startActivity(Intent(this, OnboardingScopeApplicationActivity::class.java))
    }
}
