package app.di

import com.fendedex.espaceclient.AppApplication
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent

/**
 * Injects the application's fields (the injector GeneratedApplication casts its component to).
 */
interface ZalrerenNavigator {
  fun injectApplication(application: AppApplication)
}

/**
 * What the app component offers besides its bindings: the application injector and the builders
 * of the service and activity components.
 */
abstract class AppComponentBase : ZalrerenNavigator, GeneratedComponent,
  HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
  ServiceComponentManager.ServiceComponentBuilderEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
  abstract fun emptyFeatureFlags(): Set<Boolean>

  // Hilt's FragmentGetContextFix reads the flag set that turns its fix off.
  override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptyFeatureFlags()

  abstract override fun serviceComponentBuilder(): SingletonHolder

  abstract fun activityComponentBuilder(): PddBeneficiaireState

  // Hilt's ActivityRetainedComponentManager asks the application's component for this builder.
  override fun retainedComponentBuilder(): PddBeneficiaireState = activityComponentBuilder()
}
