/*
 * Injects HomeSuiviPagerFragment through its generated component on the first attach; later
 * attaches and direct inject calls do nothing.
 */
package suivi

import android.content.Context
import base.BaseFragment
import com.fendedex.espaceclient.app.home.suivi.HomeSuiviPagerFragment

/**
 * Generated-style base of HomeSuiviPagerFragment: injects it through its component once attached.
 */
abstract class BaseSuiviPagerFragment : BaseFragment() {

    interface Injector {
        fun injectHomeSuiviPagerFragment(fragment: HomeSuiviPagerFragment)
    }

    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    override fun inject() {
        // The flag is set before the cast and the call, so a failure is not retried, and only a
        // HomeSuiviPagerFragment passes the cast.
        if (!injected) {
            injected = true
            (generatedComponent() as Injector).injectHomeSuiviPagerFragment(this as HomeSuiviPagerFragment)
        }
    }
}
