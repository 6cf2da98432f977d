/*
 * Wires a fragment subclass into Hilt: the first attach builds contextWrapper11 around the base
 * context, and inject then asks the component entry point to fill the fragment's fields.
 * getContext and the inflater both hand out wrappers tied to this fragment, so code and views that
 * use them reach the same component. The injected11 flag limits injection to one run per instance.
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

import app.ui.input.SnrMontantSeanceComponentEntryPoint;
import hilt.fragment.base.SnrStepFragment;

public abstract class SnrMontantSeanceFragmentBase extends SnrStepFragment
{
    public boolean injected11;
    public ContextWrapper contextWrapper11;
    public boolean contextReady;

    public SnrMontantSeanceFragmentBase() {
        this.injected11 = false;
    }

    private void initContextWrapper() {
        if (this.contextWrapper11 == null) {
            Context baseContext = super.getContext();
            this.contextWrapper11 = FragmentComponentManager.createContextWrapper(baseContext, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater's own context is wrapped, giving a fresh wrapper each time instead of the
        // cached one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper11;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper11 = this.contextWrapper11;
        // Reading the field before initContextWrapper lets the check compare an existing wrapper's
        // activity with the new one; on the first attach the field is null and the check passes.
        Preconditions.checkState(contextWrapper11 == null || FragmentComponentManager.findActivity(contextWrapper11) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Checked and set before the entry point is called, so repeated attach callbacks inject
        // only once.
        if (!this.injected11) {
            this.injected11 = true;
            ((SnrMontantSeanceComponentEntryPoint)this.generatedComponent()).injectFragment((DemandeSnrMontantSeanceFragment)this);
        }
    }
}
