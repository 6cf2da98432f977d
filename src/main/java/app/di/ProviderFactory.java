package app.di;

public final class ProviderFactory implements ml.a_2 {
    public final AppComponent appComponent;

    /**
     * Both references are final and set only by the constructor.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ProviderFactory(
            AppComponent appComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }
}
