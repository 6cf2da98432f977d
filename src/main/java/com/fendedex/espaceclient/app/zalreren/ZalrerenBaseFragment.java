/*
 * Gives the fragment a Hilt context wrapper, created lazily and only once, and returns it from
 * getContext and from layout inflation so that lookups go through the fragment's component. Both
 * onAttach overloads build the wrapper and then inject, and the injected flag keeps injection to a
 * single call.
 */
package com.fendedex.espaceclient.app.zalreren;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

/**
 * Base fragment that wraps its context in a Hilt FragmentContextWrapper and injects itself as a
 * ZalrerenFragment on attach.
 */
public abstract class ZalrerenBaseFragment extends BaseFragment {

    //<editor-fold desc="Fields">
    public boolean contextReady;

    public ContextWrapper contextWrapper;

    public boolean injected = false;
    //</editor-fold>

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, when the wrapper is created: if Hilt's getContext fix is disabled,
            // getContext keeps returning the wrapper after the base context is gone.
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps a clone of the parent inflater, so views inflated for this fragment
        // resolve through the fragment-scoped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ZalrerenFragmentInjector) generatedComponent()).inject((ZalrerenFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = this.contextWrapper;
        // A wrapper tied to a different activity means the fragment was reattached elsewhere, and
        // in that case checkState throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }
}
