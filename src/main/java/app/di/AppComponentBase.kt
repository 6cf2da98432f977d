package app.di

import com.fendedex.espaceclient.AppApplication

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
abstract class AppComponentBase : ZalrerenNavigator {
  abstract fun emptyFeatureFlags(): Set<Boolean>

  abstract fun serviceComponentBuilder(): SingletonHolder

  abstract fun activityComponentBuilder(): PddBeneficiaireState
}
