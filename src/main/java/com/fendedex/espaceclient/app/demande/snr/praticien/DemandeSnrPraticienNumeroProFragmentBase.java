/*
 * Hilt base for the practitioner professional-number step fragment, feeding NumeroProComponent
 * members into DemandeSnrPraticienNumeroProFragment. A single context wrapper, made from the host
 * context on first use, is shared by getContext and the attach checks. Layout inflation gets its
 * own wrapper on each call.
 */
package com.fendedex.espaceclient.app.demande.snr.praticien;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import injectors.NumeroProComponent;
import hilt.fragment.base.SnrStepFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class DemandeSnrPraticienNumeroProFragmentBase extends SnrStepFragment {

    public ContextWrapper componentContext;

    public boolean isHiltContext;

    /**
     * Keeps inject idempotent; a second call, such as from the other onAttach overload, returns
     * without touching the component.
     */
    public boolean injected = false;

    /**
     * Initialize hilt fragment view component manager in order to wrap view context
     */
    private void initContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        // we wrap the inflater in a context from Dagger thanks to internal dagger hilt implementation
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag is false; otherwise the
        // wrapper is built if needed and returned.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        boolean isNotHiltContextMultipleUses = componentContext == null ||
                FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkArgument(isNotHiltContextMultipleUses,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after the activity check, so an existing wrapper is validated before reuse; on
        // first attach this builds it.
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The Context overload skips the activity check and only ensures the wrapper and
        // injection.
        initContextWrapper();
        inject();
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((NumeroProComponent) generatedComponent()).inject((DemandeSnrPraticienNumeroProFragment) this);
        }
    }
}
