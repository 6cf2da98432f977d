/*
 * Gives the three teleconsultation screens their dependency injection. The fragment component
 * manager is created lazily, and getContext hands out a context wrapped around it. On the first
 * onAttach, the component is cast to Injector and the concrete screen is injected. The layout
 * inflater and the ViewModel factory also go through the component, so views and view models the
 * screen creates can be injected too. Injected fields are usable only after onAttach has run.
 */
package visioflow

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fendedex.espaceclient.app.visio.VisioEnterCodeFragment
import com.fendedex.espaceclient.app.visio.VisioEnterPhoneFragment
import com.fendedex.espaceclient.app.visio.VisioFinishFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import app.viewmodel.hilt.HiltViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Generated-style base of the teleconsultation screens: wraps the context in the fragment
 * component and has the screen injected by it once, on attach.
 */
abstract class VisioFlowFragment : Fragment(), GeneratedComponentManager<Any> {

    /**
     * One inject method per screen. The object from generatedComponent is cast to this interface
     * in onAttach, so a component that does not implement it makes that cast throw
     * ClassCastException.
     */
    interface Injector {
        fun injectVisioEnterPhoneFragment(fragment: VisioEnterPhoneFragment)
        fun injectVisioEnterCodeFragment(fragment: VisioEnterCodeFragment)
        fun injectVisioFinishFragment(fragment: VisioFinishFragment)
    }

    private var contextWrapper: ContextWrapper? = null
    private var disableGetContextFix = false
    /**
     * Set before injecting, so attaching the same instance again does not inject it a second time.
     */
    private var injected = false

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * The wrapper and the fix flag are set together, only the first time, so they stay the same
     * for the rest of the fragment's life.
     */
    private fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * The fix flag is false until the first attach, so before that a fragment with no base context
     * returns null. If the flag reads as disabled, the wrapper built earlier is still returned
     * after detach.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) return null
        initContextWrapper()
        return contextWrapper
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        if (!injected) {
            injected = true
            val injector = generatedComponent() as Injector
            // A subclass other than these three is attached without being injected.
            when (this) {
                is VisioEnterPhoneFragment -> injector.injectVisioEnterPhoneFragment(this)
                is VisioEnterCodeFragment -> injector.injectVisioEnterCodeFragment(this)
                is VisioFinishFragment -> injector.injectVisioFinishFragment(this)
            }
        }
    }

    /**
     * The cloned inflater carries a context wrapped around the component, so views inflated by the
     * screen can reach it.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.createForFragment(this, super.defaultViewModelProviderFactory)
}
