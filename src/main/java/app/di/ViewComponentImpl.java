/*
 * Holds the app component and the parent activity component of a view, both fixed at construction.
 */
package app.di;

final public class ViewComponentImpl {
    public final AppComponent singletonC;
    public final ActivityComponentImpl activityC;

    public ViewComponentImpl(AppComponent singletonC, ActivityRetainedComponentImpl activityRetainedC, ActivityComponentImpl activityC) {
        this.singletonC = singletonC;
        this.activityC = activityC;
    }
}
