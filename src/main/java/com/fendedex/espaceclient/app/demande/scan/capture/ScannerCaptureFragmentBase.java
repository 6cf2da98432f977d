/*
 * Gives the scan capture step fragment its Hilt setup. Attaching creates one context wrapper tied
 * to this fragment and then injects members once. getContext returns that wrapper, and the layout
 * inflater is cloned into a fragment-bound context. A second attach to a different activity fails
 * the precondition in onAttach(Activity).
 */
package com.fendedex.espaceclient.app.demande.scan.capture;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.flow.BaseStepFragment;
import scancapture.ScannerCaptureInjector;

/**
 * Fragment de la demande de numérisation de justificatifs (capture)
 * Contient toutes les surcharges Java requises par Hilt.
 */
public abstract class ScannerCaptureFragmentBase extends BaseStepFragment {

    /**
     * Lazily created by initContextWrapper and kept afterwards; getContext returns this instance.
     */
    public ContextWrapper contextWrapper3 ;
    /**
     * Holds the getContext fix flag; when true, getContext keeps returning the wrapper after the
     * superclass context turns null.
     */
    public boolean contextInjected = false;



    // Nécessaire pour que Hilt fonctionne
    private void initContextWrapper() {
        if (contextWrapper3 == null) {
            contextWrapper3 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, and after detach when the fix flag is not disabled;
        // otherwise the wrapper is created on demand.
        if (super.getContext()==null && !contextInjected)
            return null;
        else {
            initContextWrapper();
            return contextWrapper3;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when an existing wrapper belongs to another activity.
        Preconditions.checkState(contextWrapper3 == null || FragmentComponentManager.findActivity(contextWrapper3) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    public boolean injected3 = false;


    @Override
    public final void inject() {
        // The flag keeps injection to one run even though both onAttach overloads call inject.
        if (!injected3) {
            injected3 = true;
            ( (ScannerCaptureInjector) getComponent())
                    .injectFragment((ScannerCaptureFragment) this);
        }
    }
}
