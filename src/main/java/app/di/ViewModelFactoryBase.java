package app.di;

import androidx.lifecycle.ViewModel;

import java.util.Map;
import javax.inject.Provider;

import app.viewmodel.hilt.CompositeViewModelFactory;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The view model map of a view model component, keyed by the view models' class names.
 */
public abstract class ViewModelFactoryBase implements CompositeViewModelFactory.ViewModelMapProvider, ViewModelComponent, GeneratedComponent {
    public abstract Map<String, Provider<ViewModel>> providers();

    @Override
    public final Map<String, Provider<ViewModel>> getViewModelMap() {
        return providers();
    }
}
