/*
 * BaseFragment subclass that wraps its context for Hilt and injects once, using the component from
 * the inherited getComponent. Either onAttach overload builds the wrapper and then calls inject.
 * inject casts that component to FragmentInjector and hands over this fragment as a HomeFragment2,
 * guarded by the injected flag.
 */
package app.home.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;
import dagger.hilt.internal.Preconditions;
import com.fendedex.espaceclient.app.home.home.HomeFragment2;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HiltFragmentBase extends BaseFragment {
    public ContextWrapper contextWrapper;
    public boolean hasParentContext;
    public boolean injected = false;

    /**
     * Builds the wrapper only while it is null, so hasParentContext keeps the value read at that
     * first call.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only if the base context is null and hasParentContext is false; in every
        // other case the wrapper, built first if needed.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Passes on the first attach because the wrapper is still null; fails when a later attach
        // comes from a different activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override // base.BaseFragment
    public final void inject() {
        // The flag is set before the call, so the Activity overload, reached through
        // super.onAttach(context), and the Context overload inject together only once.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) getComponent()).injectFragment((HomeFragment2) this);
        }
    }
}
