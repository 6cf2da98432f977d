/*
 * Serves as the activity-retained level of the injection graph: it exposes the retained lifecycle
 * and a builder for activity components through the names the Hilt managers call.
 * ActivityComponentBuilder creates each ActivityComponentImpl from the singleton component and the
 * retained component it was built with.
 */
package app.di

import android.app.Activity
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.internal.GeneratedComponent

/**
 * The activity-retained component: the retained lifecycle and the builder of activity components.
 */
abstract class ActivityRetainedComponent : dagger.hilt.android.components.ActivityRetainedComponent, GeneratedComponent,
  ActivityComponentManager.ActivityComponentBuilderEntryPoint,
  HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
  abstract fun getRetainedLifecycle(): ActivityRetainedLifecycle

  abstract fun getActivityComponentBuilder(): ActivityComponentBuilder

  /**
   * The manager entry point forwards to the abstract getter.
   */
  override fun activityComponentBuilder(): ActivityComponentBuilder = getActivityComponentBuilder()

  /**
   * The lifecycle entry point forwards to getRetainedLifecycle.
   */
  override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = getRetainedLifecycle()
}

/**
 * Builds the activity components of the app and retained components it is given.
 */
class ActivityComponentBuilder(val singletonC: AppComponent, val activityRetainedC: ActivityRetainedComponentImpl) :
  dagger.hilt.android.internal.builders.ActivityComponentBuilder {
  /**
   * The activity is not kept; returning this allows chaining before build.
   */
  override fun activity(activity: Activity): ActivityComponentBuilder = this

  /**
   * Every build creates a new ActivityComponentImpl, and all of them share the same singleton and
   * retained components.
   */
  override fun build(): ActivityComponentImpl = ActivityComponentImpl(singletonC, activityRetainedC)
}
