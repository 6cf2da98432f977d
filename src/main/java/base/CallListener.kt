package base

import androidx.appcompat.app.AppCompatActivity
import app.di.ActivityComponent
import com.fendedex.espaceclient.app.consents.ConsentsActivity
import com.fendedex.espaceclient.app.psv.appointment.result.ValvaTixActivity
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.hilt.HiltViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Generated-style base of BaseActivity: holds the activity's component and the view-model factory
 * of Hilt's view models. Once the context is available it runs the inject hooks, which the
 * generated base of each activity overrides to inject itself.
 */
abstract class CallListener : AppCompatActivity(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener {
            inject()
            injectDependencies()
        }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Injects the activities that have no generated-style base of their own. */
    open fun inject() {
        val component = generatedComponent() as ActivityComponent
        when (this) {
            is ConsentsActivity -> component.injectConsentsActivity(this)
            is ValvaTixActivity -> component.injectValvaTixActivity(this)
        }
    }

    open fun injectDependencies() {}

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.createForActivity(this, super.defaultViewModelProviderFactory)
}
