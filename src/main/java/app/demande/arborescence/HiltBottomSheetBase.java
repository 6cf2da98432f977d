/*
 * Hilt base for AutreTypeSoinBottomSheetFragment: it owns a lazily built FragmentComponentManager,
 * wraps the fragment context in a component context and injects the subclass once on attach. Both
 * onAttach overloads call ensureContextWrapper before injecting, so getContext already has its
 * wrapper by the time injection runs. onGetLayoutInflater clones the inflater onto its own
 * component wrapper. getDefaultViewModelProviderFactory passes the default factory to
 * HiltViewModelFactories.createForFragment.
 */
package app.demande.arborescence;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.AutreTypeSoinBottomSheetFragment;

import dagger.hilt.internal.GeneratedComponentManager;


import dagger.hilt.android.internal.managers.FragmentComponentManager;


import app.viewmodel.hilt.HiltViewModelFactories;

public abstract class HiltBottomSheetBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully published manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public boolean hiltContextAvailable;
    public final Object lock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on lock builds the manager only once, even if several threads ask
        // at the same time.
        if (this.fragmentComponentManager == null) {
            synchronized (this.lock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a reattach to a different activity, because the existing wrapper would still
        // resolve to the first one.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The injected flag is set first, so attaching through both overloads injects only once.
        if (!this.injected) {
            this.injected = true;
            ((HiltBottomSheetInjector) generatedComponent()).injectBottomSheet((AutreTypeSoinBottomSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((HiltBottomSheetInjector) generatedComponent()).injectBottomSheet((AutreTypeSoinBottomSheetFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while no wrapper exists and the host context is null; once
        // hiltContextAvailable is true the wrapper is returned even with a null host context.
        if (super.getContext() == null && !this.hiltContextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
