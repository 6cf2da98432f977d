package common

import base.CallListener
import com.fendedex.espaceclient.app.splash.MaintenanceActivity

/**
 * Generated-style base of MaintenanceActivity: injects it through its component once the context
 * is available.
 */
abstract class BaseActivity : CallListener() {

    interface Injector {
        fun injectMaintenanceActivity(activity: MaintenanceActivity)
    }

    private var injected = false

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as Injector).injectMaintenanceActivity(this as MaintenanceActivity)
        }
    }
}
