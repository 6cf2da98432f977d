package common

import base.CallListener
import com.fendedex.espaceclient.app.splash.SplashScreenActivity

/**
 * Generated-style base of SplashScreenActivity: injects it through its component once the context
 * is available.
 */
abstract class BaseSplashActivity : CallListener() {

    interface Injector {
        fun injectSplashScreenActivity(activity: SplashScreenActivity)
    }

    private var injected = false

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as Injector).injectSplashScreenActivity(this as SplashScreenActivity)
        }
    }
}
