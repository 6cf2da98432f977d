/*
 * Gives a fragment a context wrapped with its component. Lookups through getContext, and through
 * views inflated by its layout inflater, then reach the fragment component. It also routes the
 * view model factory through that component. The wrapper is built on attach or on the first
 * getContext, and the same instance is reused after that.
 */
package common

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import app.viewmodel.hilt.HiltViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Generated-style base of KalixiaFragment: wraps its context in the fragment component, whose
 * factory builds its view models. The fragment has no injected fields.
 */
abstract class PsvBaseFragment : Fragment(), GeneratedComponentManager<Any> {

    private var contextWrapper: ContextWrapper? = null
    /**
     * Stays false until the wrapper is built. When the check reports the fix disabled, getContext
     * keeps returning the cached wrapper even after super.getContext() becomes null.
     */
    private var disableGetContextFix = false

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    private fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) return null
        initContextWrapper()
        return contextWrapper
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The clone carries a context that wraps the inflater's own context with this fragment's
        // component, so every view it inflates can reach that component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.createForFragment(this, super.defaultViewModelProviderFactory)
}
