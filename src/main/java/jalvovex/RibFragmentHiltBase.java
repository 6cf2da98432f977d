/*
 * Hilt wiring for CompteRibEditFragment shown as a bottom sheet dialog. It lazily creates a
 * FragmentComponentManager, wraps contexts and inflaters around this fragment, and on first attach
 * casts the component to RibFragmentInjector and calls inject(). The context wrapper is built in
 * attach before injection, and getContext serves it from then on. View models come from a
 * HiltViewModelFactories factory built from this fragment and the superclass default factory.
 */
package jalvovex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fendedex.espaceclient.app.home.compte.rib.CompteRibEditFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.viewmodel.hilt.HiltViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class RibFragmentHiltBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile because c() reads it outside the lock in generatedComponent(); only the locked branch ever assigns it.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    public boolean fallbackContext;

    /**
     * Shared by both onAttach overloads; set before the injector call so injection happens at most
     * once per instance.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        // Only the first call builds the wrapper; fallbackContext is read at the same moment, so
        // both are set together.
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under componentLock; without it two threads passing the outer
                // check could each create a manager.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Value before ensureContextWrapper runs: null on a first attach, otherwise the wrapper
        // whose activity must match the one passed in, or the check throws with the
        // retained-fragment message.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            RibFragmentInjector injector = (RibFragmentInjector) generatedComponent();
            // contrôle du type concret du fragment
            CompteRibEditFragment fragment = (CompteRibEditFragment) this;
            injector.inject();
        }
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Fresh wrapper per call, giving inflated views a context wrapped with this fragment.
        return inflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            RibFragmentInjector injector = (RibFragmentInjector) generatedComponent();
            // contrôle du type concret du fragment
            CompteRibEditFragment fragment = (CompteRibEditFragment) this;
            injector.inject();
        }
    }

    @Override
    public final Context getContext() {
        // With no superclass context and fallbackContext false, returns null instead of building a
        // wrapper from a null context.
        if (super.getContext() == null && !fallbackContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createForFragment(this,
                super.getDefaultViewModelProviderFactory());
    }
}
