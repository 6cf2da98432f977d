/*
 * BaseFragment subclass that attaches a Hilt context wrapper and injects once through the
 * inherited getComponent. Either onAttach overload builds the wrapper, then calls inject, which
 * casts the component to ListFragmentInjector. getContext and the layout inflater return wrapped
 * contexts, so code reaching the context after attach gets the wrapper.
 */
package app.home.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HomeFragmentBase extends BaseFragment {
    public ContextWrapper contextWrapper;
    public boolean hasParentContext;
    public boolean injected = false;

    /**
     * Creates the wrapper and reads hasParentContext only on the first call; later calls leave
     * both unchanged.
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
        // Clones the inflater with a context that wraps it together with this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Example: base context null and hasParentContext false returns null; base context present
        // builds the wrapper if needed and returns it.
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
        // A first attach has no wrapper yet and passes; reattaching to another activity fails with
        // this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // When the host has an activity, super.onAttach(context) has already run the Activity
        // overload, so this inject call finds injected set and does nothing.
        ensureContextWrapper();
        inject();
    }

    @Override // base.BaseFragment
    public final void inject() {
        // Set before injecting, so both onAttach overloads inject only once; the fragment must be
        // a HomeFragment2.
        if (!this.injected) {
            this.injected = true;
            ((ListFragmentInjector) getComponent()).injectListFragment((HomeFragment2) this);
        }
    }
}
