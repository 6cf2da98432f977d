/*
 * Gives a bottom-sheet dialog fragment a lazily built Hilt component, a context wrapper tied to
 * the fragment, and one-time injection. Attaching builds the wrapper from the base context, then
 * casts the generated component to BottomSheetInjector and calls inject behind the injected flag.
 * getContext and the layout inflater hand out wrapped contexts. The default ViewModel factory goes
 * through HiltViewModelFactories.
 */
package app.home.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.viewmodel.hilt.HiltViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean hasParentContext;
    /**
     * volatile, so the unlocked check in generatedComponent never sees a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The body runs only while contextWrapper is null, so the wrapper and hasParentContext are
     * both fixed at the first call and are not refreshed here by later attaches.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The unlocked check skips the lock once the manager exists; the second check under
        // componentLock stops two racing threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Fails with this message when a wrapper from an earlier attach belongs to a different
        // activity; on the first attach the wrapper is still null, so the check passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            BottomSheetInjector injector = (BottomSheetInjector) generatedComponent();
            // fails fast if this is not a ComposeHomeFragment
            ComposeHomeFragment bottomSheet = (ComposeHomeFragment) this;
            injector.inject();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries a context wrapping the inflater and this fragment, so views inflated
        // for the sheet get that context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // When the host has an activity, super.onAttach(context) has already run the Activity
        // overload, which set injected, so this branch is then skipped.
        if (!this.injected) {
            this.injected = true;
            BottomSheetInjector injector = (BottomSheetInjector) generatedComponent();
            // fails fast if this is not a ComposeHomeFragment
            ComposeHomeFragment bottomSheet = (ComposeHomeFragment) this;
            injector.inject();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null only when both the base context is null and hasParentContext is false; with a null
        // base context but hasParentContext true, the stored wrapper is still returned.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory built from this fragment and the superclass default serves ViewModel lookups
        // that use the default factory.
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
