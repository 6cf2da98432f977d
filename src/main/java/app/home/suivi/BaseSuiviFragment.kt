package app.home.suivi

import android.content.Context
import base.BaseFragment

/**
 * Generated-style base of HomeSuiviFragment, a page of the tracking pager: injects it through its
 * component once attached. onReload fetches the page's list again.
 */
abstract class BaseSuiviFragment : BaseFragment() {

    interface Injector {
        fun injectHomeSuiviFragment(fragment: HomeSuiviFragment)
    }

    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as Injector).injectHomeSuiviFragment(this as HomeSuiviFragment)
        }
    }

    abstract fun onReload()
}
