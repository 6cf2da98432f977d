/*
 * Wraps the fragment's context in a Hilt component context and injects a
 * DemandeArborescenceInfoFragment's members on attach. Both onAttach overloads build the wrapper
 * through ensureComponentContext and then call injectOnce, which casts the object from
 * generatedComponent() to DemandeInfoFragmentInjector. getContext returns that wrapper, and
 * onGetLayoutInflater hands out an inflater cloned onto a component wrapper.
 */
package app.demande.arborescence;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceInfoFragment;


import dagger.hilt.android.internal.managers.FragmentComponentManager;


public abstract class DemandeInfoFragmentBase extends base.BaseFragment {
    public boolean hiltContextAvailable;
    /**
     * Set before the injector runs, so injection happens at most once even when both onAttach
     * overloads fire.
     */
    public boolean injected = false;
    public ContextWrapper contextWrapper;

    private void ensureComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Only getContext reads this flag; while it is still false, a null host context makes
            // getContext return null.
            this.hiltContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hiltContextAvailable) {
            return null;
        }
        ensureComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to a different activity fails here, because the wrapper from the first
        // attach still resolves to the old one.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((DemandeInfoFragmentInjector) generatedComponent()).injectInfoFragment((DemandeArborescenceInfoFragment) this);
        }
    }
}
