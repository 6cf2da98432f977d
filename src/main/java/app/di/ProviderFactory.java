package app.di;

public final class ProviderFactory implements ml.a_2 {
    public final AppComponent singletonComponent;

    /**
     * Both references are final and set only by the constructor.
     */
    public final ActivityRetainedComponentImpl viewModelComponent;

    public ProviderFactory(
            AppComponent appComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = appComponent;
        this.viewModelComponent = activityRetainedComponent;
    }
}
