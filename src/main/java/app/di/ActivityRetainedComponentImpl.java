package app.di;

@SuppressWarnings("rawtypes")
public final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {

  public final ActivityRetainedComponentImpl self = this;
  public final AppComponent singletonC;
  public tl.a_2 lifecycleProvider;


  public ActivityRetainedComponentImpl(
          AppComponent singletonC) {
    this.singletonC = singletonC;
    // Built once per retained component, so every lifecycle lookup goes through this one provider.
    lifecycleProvider = ql.a_2.a(new LifecycleProvider<>());
  }

  @Override
  public final jl.a_2 getRetainedLifecycle() {
    // Unchecked cast: a provider yielding another type fails here with ClassCastException.
    return (jl.a_2) lifecycleProvider.get();
  }

  @Override
  public final ActivityComponentBuilder getActivityComponentBuilder() {
    return new ActivityComponentBuilder(singletonC, self);
  }

  // Creates the lifecycle object kept for the retained component
  public static final class LifecycleProvider<T> implements tl.a_2<T> {
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Every call creates a new object.
      return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
    }
  }

}
