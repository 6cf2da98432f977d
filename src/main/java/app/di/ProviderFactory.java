/*
 * Builder that gathers a SavedStateHandle and creates a ViewModelFactory tied to the application
 * component and an activity-retained component. Callers set the handle, may pass a lifecycle, then
 * call build(); each build creates a new factory.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ProviderFactory implements ViewModelComponentBuilder {
    public final AppComponent singletonComponent;

    public final ActivityRetainedComponentImpl viewModelComponent;

    public ProviderFactory(
            AppComponent appComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = appComponent;
        this.viewModelComponent = activityRetainedComponent;
    }

    public SavedStateHandle savedStateHandle;

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    /**
     * Returns itself without keeping the lifecycle, so chained builder calls still work.
     */
    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelFactory(singletonComponent, viewModelComponent, savedStateHandle);
    }
}
