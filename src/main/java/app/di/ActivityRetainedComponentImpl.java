/*
 * Holds the activity-retained scope: it keeps one RetainedLifecycleImpl, made lazily, and hands
 * out activity component builders tied to the app component and itself. The lifecycle provider is
 * wrapped by DoubleCheck. The first get() therefore creates the object, and later calls return
 * that same one.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {

  public final ActivityRetainedComponentImpl self = this;
  public final AppComponent singletonC;
  public Provider lifecycleProvider;


  public ActivityRetainedComponentImpl(
          AppComponent singletonC) {
    this.singletonC = singletonC;
    // Must be set before getRetainedLifecycle is used, or that call fails on a null provider.
    lifecycleProvider = DoubleCheck.provider(new LifecycleProvider<>());
  }

  @Override
  public final ActivityRetainedLifecycle getRetainedLifecycle() {
    // The cast is needed because lifecycleProvider is a raw Provider.
    return (ActivityRetainedLifecycle) lifecycleProvider.get();
  }

  @Override
  public final ActivityComponentBuilder getActivityComponentBuilder() {
    // A new builder on each call, sharing this instance and the app component.
    return new ActivityComponentBuilder(singletonC, self);
  }

  // Creates the lifecycle object kept for the retained component
  public static final class LifecycleProvider<T> implements Provider<T> {
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Makes a new object on every call; the only caching comes from the DoubleCheck wrapper.
      return (T) new RetainedLifecycleImpl();
    }
  }

}
