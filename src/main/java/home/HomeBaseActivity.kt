package home

import base.BaseActivity
import com.fendedex.espaceclient.app.home.HomeActivity

/**
 * Generated-style base of HomeActivity: injects it through its component once the context is
 * available.
 */
abstract class HomeBaseActivity : BaseActivity() {

    interface Injector {
        fun injectHomeActivity(activity: HomeActivity)
    }

    private var injected = false

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as Injector).injectHomeActivity(this as HomeActivity)
        }
    }
}
