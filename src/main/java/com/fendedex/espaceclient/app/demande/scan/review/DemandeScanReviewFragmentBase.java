/*
 * Supplies the Hilt wiring for the scan review step fragment: it wraps the host context in a
 * component-aware wrapper, hands that wrapper out from getContext and from layout inflation, and
 * injects dependencies once the fragment attaches. The wrapper is created lazily on first need and
 * then reused, and onAttach must run before injected members are used.
 */
package com.fendedex.espaceclient.app.demande.scan.review;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import components.ScanReviewComponent;
import app.flow.BaseStepFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class DemandeScanReviewFragmentBase extends BaseStepFragment {

    /**
     * Created once from the host context and kept for the fragment's lifetime; null until the
     * first getContext or onAttach call.
     */
    public ContextWrapper componentContext;

    /**
     * Result of the context-fix flag check taken when the wrapper is built; getContext reads it to
     * decide whether a missing host context yields null.
     */
    public boolean isHiltContext;

    /**
     * Both onAttach overloads call inject, so this flag limits injection to one run per instance.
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
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // A wrapper left from an earlier attach must belong to the same activity; attaching to
        // another activity fails the check below with the given message.
        boolean isNotHiltContextMultipleUses = componentContext == null ||
                FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkArgument(isNotHiltContextMultipleUses,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((ScanReviewComponent) generatedComponent()).inject((DemandeScanReviewFragment) this);
        }
    }
}
