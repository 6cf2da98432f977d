/*
 * Attaches a fragment subclass to its Hilt component and injects its fields once.
 * initContextWrapper lazily creates contextWrapper10 from the base context and records in
 * contextReady whether FragmentGetContextFix is disabled. Both onAttach paths run it and then
 * inject, and injected10 means the second of two attach callbacks, or any later inject call, does
 * nothing.
 */
package com.fendedex.espaceclient.app.demande.snr.seance;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui.input.SnrDateSeanceComponentEntryPoint;
import hilt.fragment.base.SnrStepFragment;

public abstract class SnrDateSeanceFragmentBase extends SnrStepFragment
{
    public boolean injected10;
    public ContextWrapper contextWrapper10;
    public boolean contextReady;

    public SnrDateSeanceFragmentBase() {
        this.injected10 = false;
    }

    private void initContextWrapper() {
        // Only the first call builds anything, so the wrapper and contextReady keep their first
        // values for the life of the instance.
        if (this.contextWrapper10 == null) {
            Context baseContext = super.getContext();
            this.contextWrapper10 = FragmentComponentManager.createContextWrapper(baseContext, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Example: with no base context and contextReady false this gives null; with contextReady
        // true it returns contextWrapper10 whatever the base context is.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper10;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper10 = this.contextWrapper10;
        Preconditions.checkState(contextWrapper10 == null || FragmentComponentManager.findActivity(contextWrapper10) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public final void inject() {
        // The cast means only a DemandeSnrDateSeanceFragment can be injected here; any other
        // subclass fails with ClassCastException.
        if (!this.injected10) {
            this.injected10 = true;
            ((SnrDateSeanceComponentEntryPoint)this.generatedComponent()).injectFragment((DemandeSnrDateSeanceFragment)this);
        }
    }
}
