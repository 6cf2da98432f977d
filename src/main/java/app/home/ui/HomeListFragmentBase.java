/*
 * BaseFragment subclass that wraps its context for Hilt and injects once, taking its component
 * from the inherited getComponent. Either onAttach overload builds the wrapper and calls inject.
 * inject casts the component to HomeListEntryPoint, checks that this is a HomeListFragment, then
 * calls the entry point's no-argument inject. getContext and the layout inflater hand out wrapped
 * contexts.
 */
package app.home.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;
import dagger.hilt.internal.Preconditions;
import com.fendedex.espaceclient.app.home.home.HomeListFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HomeListFragmentBase extends BaseFragment {
    public ContextWrapper contextWrapper;
    public boolean hasParentContext;
    public boolean injected = false;

    /**
     * Runs only while contextWrapper is null, so hasParentContext is computed once, together with
     * the wrapper.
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
        // Null only for a missing base context with hasParentContext false; otherwise the wrapper,
        // created on first use.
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
        // The first attach has a null wrapper and passes; a later attach from a different activity
        // fails with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // If the host has an activity, the Activity overload already ran inside
        // super.onAttach(context) and set injected, so this call returns at once.
        inject();
    }

    @Override // base.BaseFragment
    public final void inject() {
        // Setting the flag first keeps the two onAttach paths from injecting twice; both casts run
        // before entryPoint.inject.
        if (!this.injected) {
            this.injected = true;
            HomeListEntryPoint entryPoint = (HomeListEntryPoint) getComponent();
            // fails fast if this is not a HomeListFragment
            HomeListFragment fragment = (HomeListFragment) this;
            entryPoint.inject();
        }
    }
}
