package app.di

/**
 * Builds the activity-retained component of the app component it is given.
 */
class PddBeneficiaireState(val singletonC: AppComponent) {
  fun build(): ActivityRetainedComponentImpl = ActivityRetainedComponentImpl(singletonC)
}
