package base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.hilt.HiltViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Generated-style base of BaseFragment: holds the fragment's component and the view-model factory
 * of Hilt's view models. The generated base of each screen overrides one of the inject hooks and
 * calls it once attached.
 */
abstract class CoreFragment : Fragment(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    fun c(): Any = generatedComponent()

    fun getComponent(): Any = generatedComponent()

    open fun inject() {}

    open fun injectOnce() {}

    open fun injectIfNecessary() {}

    open fun injectIfNeeded() {}

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.createForFragment(this, super.defaultViewModelProviderFactory)
}
