/*
 * Gives the other-insurer reimbursement fragment its Hilt setup. Attaching builds one context
 * wrapper bound to this fragment and then runs member injection once. getContext and the layout
 * inflater both hand out wrapped contexts, so lookups through them reach the fragment's component.
 * The wrapper is created on first need and kept for the fragment's life, and onAttach(Activity)
 * rejects a second attach to a different activity.
 */
package com.fendedex.espaceclient.app.demande.remboursement.autremutuelle;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.reimbursement.otherinsurer.RemboursementAutreMutuelleInjector;
import app.ui.demande2.DemandeBaseFragment;

/**
 * Fragment de la demande de remboursement déclaration autre mutuelle. (base)
 * Contient toutes les surcharges Java requises par Hilt.
 */
public abstract class AutreMutuelleFragmentBase extends DemandeBaseFragment {


    /**
     * Created once by initContext and never cleared, so later getContext calls return this same
     * instance.
     */
    public ContextWrapper contextWrapper ;
    /**
     * True when the getContext fix flag is disabled; getContext then keeps returning the wrapper
     * after the superclass context becomes null on detach.
     */
    public boolean contextInjected = false;


    // Nécessaire pour que Hilt fonctionne
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
        // Null is returned before attach, and after detach unless the fix flag is disabled.
        if (super.getContext()==null && !contextInjected)
            return null;
        else {
            initContext();
            return contextWrapper;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    public boolean injected = false;


    @Override
    public final void inject() {
        // The framework's onAttach(Context) can also call onAttach(Activity), so both overloads
        // may reach here in one attach; the flag limits injection to a single run.
        if (!injected) {
            injected = true;
            ( (RemboursementAutreMutuelleInjector) getComponent())
                    .injectFragment((DemandeRemboursementAutreMutuelleFragment) this);
        }
    }

}
