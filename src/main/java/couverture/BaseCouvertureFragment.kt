/*
 * Injects the coverage fragment's dependencies from its component as soon as it is attached.
 */
package couverture

import android.content.Context
import base.BaseFragment
import com.fendedex.espaceclient.app.home.compte.couverture.CompteCouvertureFragment

/**
 * Generated-style base of CompteCouvertureFragment, the coverage screen: injects it through its
 * component once attached.
 */
abstract class BaseCouvertureFragment : BaseFragment() {

    interface Injector {
        fun injectCompteCouvertureFragment(fragment: CompteCouvertureFragment)
    }

    /**
     * Limits injection to one run per instance, so a fragment attached again is not injected
     * twice. The cast below throws ClassCastException for any subclass other than
     * CompteCouvertureFragment.
     */
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as Injector).injectCompteCouvertureFragment(this as CompteCouvertureFragment)
        }
    }
}
