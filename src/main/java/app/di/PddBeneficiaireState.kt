package app.di

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/**
 * Builds the activity-retained component of the app component it is given.
 */
class PddBeneficiaireState(val singletonC: AppComponent) : ActivityRetainedComponentBuilder {
  override fun savedStateHandleHolder(holder: SavedStateHandleHolder): PddBeneficiaireState = this

  override fun build(): ActivityRetainedComponentImpl = ActivityRetainedComponentImpl(singletonC)
}
