/*
 * Gives the scan assembling step fragment its Hilt setup. A single fragment-bound context wrapper
 * is created on first need and returned by getContext. The layout inflater is cloned into a
 * wrapped context, and member injection runs once on attach. onAttach(Activity) checks that the
 * wrapper, if already built, belongs to the same activity before injecting.
 */
package com.fendedex.espaceclient.app.demande.scan.assembling;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.flow.BaseStepFragment;
import assembling.DemandeScanAssemblingInjector;

/**
 * Fragment de la demande de numérisation de justificatifs (base)
 * Contient toutes les surcharges Java requises par Hilt.
 */
public abstract class DemandeScanAssemblingFragmentBase extends BaseStepFragment {

    /**
     * Built lazily by initContextWrapper and kept for the fragment's life; no code here resets it.
     */
    public ContextWrapper contextWrapper2 ;
    /**
     * Set from the getContext fix flag; true lets getContext return the wrapper even when the
     * superclass context is null after detach.
     */
    public boolean contextInjected = false;


    // Nécessaire pour que Hilt fonctionne
    private void initContextWrapper() {
        if (contextWrapper2 == null) {
            contextWrapper2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made on each call, so views inflated for this fragment get a context
        // bound to it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        if (super.getContext()==null && !contextInjected)
            return null;
        else {
            initContextWrapper();
            return contextWrapper2;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists for a different activity, for
        // example when one fragment instance is attached to a new host.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    public boolean injected2 = false;


    @Override
    public final void inject() {
        // Guards against the second injection that occurs when both onAttach overloads run for one
        // attach.
        if (!injected2) {
            injected2 = true;
            ( (DemandeScanAssemblingInjector) getComponent())
                    .injectFragment((DemandeScanAssemblingFragment) this);
        }
    }

}
