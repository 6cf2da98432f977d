package app.compte2

import android.content.Context
import base.BaseFragment
import com.fendedex.espaceclient.app.home.compte.HomeCompteFragment

/**
 * Generated-style base of HomeCompteFragment, the account tab: injects it through its component
 * once attached, and holds the content and retry steps the screen overrides.
 */
abstract class BaseCompteFragment : BaseFragment() {

    interface Injector {
        fun injectHomeCompteFragment(fragment: HomeCompteFragment)
    }

    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as Injector).injectHomeCompteFragment(this as HomeCompteFragment)
        }
    }

    open fun showContent() {}

    open fun retry() {}
}
