package app.di;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;

import app.viewmodel.hilt.CompositeViewModelFactory;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The view model map of a view model component, keyed by the view models' class names.
 */
public abstract class ViewModelFactoryBase implements CompositeViewModelFactory.ViewModelMapProvider, ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    public abstract Map<String, Provider<ViewModel>> providers();

    @Override
    public final Map<String, Provider<ViewModel>> getViewModelMap() {
        return providers();
    }

    /** The same map keyed by class, for Hilt's own factory (hiltViewModel() of the composables). */
    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        for (Map.Entry<String, Provider<ViewModel>> entry : providers().entrySet()) {
            map.put(load(entry.getKey()), entry.getValue());
        }
        return map;
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return new HashMap<>();
    }

    static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
