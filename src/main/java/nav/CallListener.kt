package nav

import android.content.Context
import base.BaseFragment
import com.fendedex.espaceclient.app.home.compte.rib.edit.EditRibPagerFragment

/**
 * Generated-style base of EditRibPagerFragment, the three-page RIB editor: injects it through its
 * component once attached.
 */
abstract class CallListener : BaseFragment() {

    interface Injector {
        fun injectEditRibPagerFragment(fragment: EditRibPagerFragment)
    }

    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as Injector).injectEditRibPagerFragment(this as EditRibPagerFragment)
        }
    }
}
