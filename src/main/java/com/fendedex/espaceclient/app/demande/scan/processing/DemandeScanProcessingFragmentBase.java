/*
 * Gives the scan processing step fragment its Hilt setup. A fragment-bound context wrapper is
 * created on first need, returned from getContext, and used to clone the layout inflater.
 * Attaching runs member injection once. onAttach(Activity) verifies that any existing wrapper
 * belongs to the activity being attached.
 */
package com.fendedex.espaceclient.app.demande.scan.processing;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.flow.BaseStepFragment;
import lf.DemandeScanProcessingInjector;

/**
 * Fragment de la demande de numérisation de justificatifs (processing)
 * Contient toutes les surcharges Java requises par Hilt.
 */
public abstract class DemandeScanProcessingFragmentBase extends BaseStepFragment {

    /**
     * Created by initContextWrapper on first use and never reset here.
     */
    public ContextWrapper contextWrapper4 ;
    /**
     * Reflects the getContext fix flag; when true, getContext returns the wrapper even after the
     * superclass context is gone.
     */
    public boolean contextInjected = false;


    // Nécessaire pour que Hilt fonctionne
    private void initContextWrapper() {
        if (contextWrapper4 == null) {
            contextWrapper4 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new fragment-bound wrapper is made per call, so views inflated here resolve through
        // this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        if (super.getContext()==null && !contextInjected)
            return null;
        else {
            initContextWrapper();
            return contextWrapper4;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if the wrapper was built for a different activity.
        Preconditions.checkState(contextWrapper4 == null || FragmentComponentManager.findActivity(contextWrapper4) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    public boolean injected4 = false;


    @Override
    public final void inject() {
        // Both onAttach overloads call inject, and this flag keeps injection to one run.
        if (!injected4) {
            injected4 = true;
            ( (DemandeScanProcessingInjector) getComponent())
                    .injectFragment((DemandeScanProcessingFragment) this);
        }
    }
}
