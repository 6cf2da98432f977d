/*
 * Saved-state ViewModel factory that builds a Hilt view model by looking up its provider by class
 * name. Each create call builds a ViewModelFactory from the singleton component, the retained
 * component and the new SavedStateHandle, reads the provider map through an entry point, and calls
 * the matching provider.
 */
package app.viewmodel.hilt;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Objects;

import app.di.ActivityRetainedComponentImpl;
import app.di.AppComponent;
import app.di.ProviderFactory;
import app.di.ViewModelFactory;

public final class HiltViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelProvider;

    public HiltViewModelFactory(dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelProviderSource) {
        this.viewModelProvider = viewModelProviderSource;
    }

    @Override
    public final <T extends ViewModel> T create(String str, Class<T> cls, SavedStateHandle savedStateHandle) {
        // The stored source is treated as a ProviderFactory, because that is the type that exposes
        // the two components needed below.
        ProviderFactory providerFactory = (ProviderFactory) this.viewModelProvider;
        Objects.requireNonNull(providerFactory);
        // Calling getClass acts as a null check: a null handle throws NullPointerException here,
        // before any component is touched.
        savedStateHandle.getClass();
        Objects.requireNonNull(providerFactory);
        ActivityRetainedComponentImpl activityRetainedComponentImpl = providerFactory.viewModelComponent;
        AppComponent appComponent = providerFactory.singletonComponent;
        // A new ViewModelFactory is built on every call, so each view model gets a provider map
        // tied to its own SavedStateHandle.
        javax.inject.Provider<ViewModel> provider = ((CompositeViewModelFactory.ViewModelMapProvider) dagger.hilt.EntryPoints.get(new ViewModelFactory(appComponent, activityRetainedComponentImpl, savedStateHandle), CompositeViewModelFactory.ViewModelMapProvider.class)).getViewModelMap().get(cls.getName());
        // A missing key means the class has no provider in the map, and this is reported as an
        // IllegalStateException rather than returning null.
        if (provider != null) {
            return (T) provider.get();
        }
        throw new IllegalStateException("Expected the @HiltViewModel-annotated class '" + cls.getName() + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
    }
}
