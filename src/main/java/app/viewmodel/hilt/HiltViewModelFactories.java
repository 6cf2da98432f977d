/*
 * Builds CompositeViewModelFactory instances for an activity or a fragment. Each method gets an
 * entry point from the host's Hilt component and takes the view model key set and the dependencies
 * from its EntryPointData. It then pairs them with the caller's default factory, which becomes the
 * fallback for classes that Hilt does not build.
 */
package app.viewmodel.hilt;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;
import java.util.Set;

import app.di.ProviderFactory;

public final class HiltViewModelFactories {
    public static CompositeViewModelFactory createForActivity(ComponentActivity componentActivity, ViewModelProvider.Factory factory) {
        ActivityEntryPoint activityEntryPoint = (ActivityEntryPoint) dagger.hilt.EntryPoints.get(componentActivity, ActivityEntryPoint.class);
        EntryPointData entryPoint = activityEntryPoint.entryPoint();
        if (componentActivity.getIntent() != null) {
            componentActivity.getIntent().getExtras();
        }
        // Fails fast with NullPointerException on a null default factory, before a composite
        // factory that could not fall back is built.
        Objects.requireNonNull(factory);
        return new CompositeViewModelFactory(entryPoint.keys, factory, entryPoint.dependencies);
    }

    public static CompositeViewModelFactory createForFragment(Fragment fragment, ViewModelProvider.Factory factory) {
        FragmentEntryPoint fragmentEntryPoint = (FragmentEntryPoint) dagger.hilt.EntryPoints.get(fragment, FragmentEntryPoint.class);
        EntryPointData entryPoint = fragmentEntryPoint.entryPoint();
        fragment.getArguments();
        Objects.requireNonNull(factory);
        // The key set and the dependencies come from the same EntryPointData, so the routing set
        // and the Hilt factory always belong to the same component.
        return new CompositeViewModelFactory(entryPoint.keys, factory, entryPoint.dependencies);
    }

    public interface FragmentEntryPoint {
        EntryPointData entryPoint();
    }

    public interface ActivityEntryPoint {
        EntryPointData entryPoint();
    }

    /**
     * Pairs the set of class names Hilt can build with the dependencies needed to build them.
     */
    public static final class EntryPointData {
        public final Set<String> keys;
        public final dagger.hilt.android.internal.builders.ViewModelComponentBuilder dependencies;

        public EntryPointData(Set set, ProviderFactory providerFactory) {
            this.keys = set;
            this.dependencies = providerFactory;
        }
    }
}
