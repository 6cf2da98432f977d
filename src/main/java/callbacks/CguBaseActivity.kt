package callbacks

import base.BaseActivity
import com.fendedex.espaceclient.app.cgu.CguActivity

/**
 * Generated-style base of CguActivity: injects it through its component once the context is
 * available, and names the screen's two reactions.
 */
abstract class CguBaseActivity : BaseActivity() {

    interface Injector {
        fun injectCguActivity(activity: CguActivity)
    }

    private var injected = false

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as Injector).injectCguActivity(this as CguActivity)
        }
    }

    abstract fun showError(error: BaseActivity)

    abstract fun onAcceptClicked()
}
