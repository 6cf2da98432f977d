/*
 * Bottom-sheet dialog base that lazily builds a Hilt fragment component, supplies a Hilt-aware
 * context and injects itself once when attached. Each onAttach overload first runs
 * ensureContextWrapper, then casts the component from generatedComponent() to BottomSheetInjector
 * and calls inject(), guarded by the injected flag. getContext and onGetLayoutInflater both go
 * through FragmentComponentManager wrappers, so callers and inflated views see the fragment's
 * component rather than the raw host context.
 */
package app.bottomsheet.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.viewmodel.hilt.HiltViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the double-checked creation in generatedComponent gives other threads a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so that two threads that both passed the first null
                // test still create only one manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ContextWrapper contextWrapper;

    /**
     * Taken from the get-context-fix flag; when true, getContext keeps returning the wrapper even
     * after the base context is gone.
     */
    public boolean contextReady;

    /**
     * Shared by both onAttach overloads so that injection happens once per instance, even if the
     * fragment attaches again.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext() because the overridden getContext calls back into this
            // method.
            Context baseContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createForFragment(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Unless the flag is set, a detached fragment reports no context instead of the stale
        // wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A second attach must come from the same activity as the existing wrapper; otherwise the
        // check fails instead of reusing a wrapper tied to another activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not " +
                        "be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            BottomSheetInjector injector = (BottomSheetInjector) generatedComponent();
            SpecialityEditFragment fragment = (SpecialityEditFragment) HiltBottomSheetFragment.this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            BottomSheetInjector injector = (BottomSheetInjector) generatedComponent();
            SpecialityEditFragment fragment = (SpecialityEditFragment) HiltBottomSheetFragment.this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return superLayoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(
                        superLayoutInflater,
                        this
                ));
    }
}
