/*
 * Supplies a fragment subclass with a Hilt component context and a one-time injection. Each
 * onAttach overload builds the cached contextWrapper9 before calling inject, since the component
 * is reached through that context, and injected9 then turns later inject calls into no-ops.
 * getContext returns the cached wrapper, and onGetLayoutInflater gives inflated views a wrapper of
 * their own.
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

import app.ui.input.SnrChoixSeanceComponentEntryPoint;
import hilt.fragment.base.SnrStepFragment;

public abstract class SnrChoixSeanceFragmentBase extends SnrStepFragment
{
    public boolean injected9;
    public ContextWrapper contextWrapper9;
    public boolean contextReady;

    public SnrChoixSeanceFragmentBase() {
        this.injected9 = false;
    }

    /**
     * The wrapper is built once. A later attach keeps the first wrapper, and contextReady keeps
     * FragmentGetContextFix's result from that moment.
     */
    private void initContextWrapper() {
        if (this.contextWrapper9 == null) {
            Context baseContext = super.getContext();
            this.contextWrapper9 = FragmentComponentManager.createContextWrapper(baseContext, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made from the parent inflater on each call; it is not the
        // contextWrapper9 that getContext returns.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Null before the first attach; once contextReady is true, the cached wrapper comes back
        // even when the base context is null.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper9;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper9 = this.contextWrapper9;
        // A wrapper kept from an earlier attach must lead to this same activity, so reattaching to
        // a different activity fails the check.
        Preconditions.checkState(contextWrapper9 == null || FragmentComponentManager.findActivity(contextWrapper9) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        if (!this.injected9) {
            this.injected9 = true;
            ((SnrChoixSeanceComponentEntryPoint)this.generatedComponent()).injectFragment((DemandeSnrChoixSeanceFragment)this);
        }
    }
}
