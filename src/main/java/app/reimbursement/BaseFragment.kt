package app.reimbursement

import android.content.Context
import com.fendedex.espaceclient.app.home.suivi.remboursementdetails.RemboursementFragment

/**
 * Generated-style base of RemboursementFragment: injects it through its component once attached.
 * onRetry fetches the reimbursement again.
 */
abstract class BaseFragment : base.BaseFragment() {

    interface Injector {
        fun injectRemboursementFragment(fragment: RemboursementFragment)
    }

    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as Injector).injectRemboursementFragment(this as RemboursementFragment)
        }
    }

    abstract fun onRetry()
}
