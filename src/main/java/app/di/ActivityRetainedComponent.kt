package app.di

import dagger.hilt.android.ActivityRetainedLifecycle

/**
 * The activity-retained component: the retained lifecycle and the builder of activity components.
 */
abstract class ActivityRetainedComponent {
  abstract fun getRetainedLifecycle(): ActivityRetainedLifecycle

  abstract fun getActivityComponentBuilder(): ActivityComponentBuilder
}

/**
 * Builds the activity components of the app and retained components it is given.
 */
class ActivityComponentBuilder(val singletonC: AppComponent, val activityRetainedC: ActivityRetainedComponentImpl) {
  fun build(): ActivityComponentImpl = ActivityComponentImpl(singletonC, activityRetainedC)
}
