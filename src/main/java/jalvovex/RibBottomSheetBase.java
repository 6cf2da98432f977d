/*
 * Hilt wiring for RibBottomSheet, a bottom sheet dialog: a lazily created
 * FragmentComponentManager, contexts and inflaters wrapped around this fragment, and injection
 * through BottomSheetInjector the first time the sheet attaches. Attach builds the context wrapper
 * before calling the injector, so getContext returns the wrapper from then on. The default view
 * model factory is replaced by one from HiltViewModelFactories, built from this fragment and the
 * superclass factory.
 */
package jalvovex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.viewmodel.hilt.HiltViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class RibBottomSheetBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the unlocked read in generatedComponent() sees only a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Built once from the superclass context; later attaches are checked against the activity
     * inside it.
     */
    public ContextWrapper contextWrapper;

    /**
     * Whether Hilt's FragmentGetContextFix is disabled, read alongside the wrapper; true lets
     * getContext keep returning the wrapper after the superclass context goes null.
     */
    public boolean fallbackContext;

    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second null check inside the lock, so concurrent first calls create only one
                // manager.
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
        // Snapshot from before this attach: null the first time, so the check passes. If the
        // wrapper points at an earlier activity, attaching to a new one throws.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        // Both onAttach overloads may fire for one attach; the flag is set first, so only one of
        // them reaches inject().
        if (!injected) {
            injected = true;
            BottomSheetInjector injector = (BottomSheetInjector) generatedComponent();
            // contrôle du type concret du fragment
            RibBottomSheet sheet = (RibBottomSheet) this;
            injector.inject();
        }
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            BottomSheetInjector injector = (BottomSheetInjector) generatedComponent();
            // contrôle du type concret du fragment
            RibBottomSheet sheet = (RibBottomSheet) this;
            injector.inject();
        }
    }

    @Override
    public final Context getContext() {
        // Null before any wrapper exists, since fallbackContext starts false.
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
