/*
 * ViewModel factory that splits creation between Hilt and a fallback. A view model whose class
 * name is in the key set is built by the Hilt factory; any other class goes to the factory passed
 * in. Both create overloads use the same rule, so a class is routed the same way whether or not
 * CreationExtras are supplied.
 */
package app.viewmodel.hilt;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Map;
import java.util.Set;

import app.di.ProviderFactory;

public final class CompositeViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Fully qualified class names of the view models Hilt can build, compared against
     * Class.getName().
     */
    public final Set<String> keys;
    public final ViewModelProvider.Factory delegate;
    public final HiltViewModelFactory hiltFactory;

    public interface ViewModelEntryPoint {
        Set<String> getViewModelKeys();

        ProviderFactory getFactoryDependencies();
    }

    public interface ViewModelMapProvider {
        Map<String, javax.inject.Provider<ViewModel>> getViewModelMap();
    }

    public CompositeViewModelFactory(Set set, ViewModelProvider.Factory factory, dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelProviderSource) {
        this.keys = set;
        this.delegate = factory;
        this.hiltFactory = new HiltViewModelFactory(viewModelProviderSource);
    }

    /**
     * Looks up the entry point on the activity, so the key set and the dependencies come from that
     * activity's component.
     */
    public static CompositeViewModelFactory create(Activity activity, ViewModelProvider.Factory factory) {
        ViewModelEntryPoint viewModelEntryPoint = (ViewModelEntryPoint) dagger.hilt.EntryPoints.get(activity, ViewModelEntryPoint.class);
        return new CompositeViewModelFactory(viewModelEntryPoint.getViewModelKeys(), factory, viewModelEntryPoint.getFactoryDependencies());
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // Example: if the set holds "a.FooViewModel", asking for that class uses hiltFactory; any
        // class whose name is not in the set falls through to delegate.
        if (this.keys.contains(cls.getName())) {
            return this.hiltFactory.create(cls);
        }
        return this.delegate.create(cls);
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        if (this.keys.contains(cls.getName())) {
            return this.hiltFactory.create(cls, creationExtras);
        }
        return this.delegate.create(cls, creationExtras);
    }
}
