package base.toolbar

import com.fendedex.espaceclient.app.onboarding.OnboardingScopeWebActivity

/**
 * Generated-style base of OnboardingScopeWebActivity: the scope screen behaviour of
 * [BaseScopeActivity], injected as the web scope screen.
 */
abstract class BaseScopeWebActivity : BaseScopeActivity() {

    interface Injector {
        fun injectOnboardingScopeWebActivity(activity: OnboardingScopeWebActivity)
    }

    private var injected = false

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as Injector).injectOnboardingScopeWebActivity(this as OnboardingScopeWebActivity)
        }
    }
}
