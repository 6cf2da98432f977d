/*
 * Hilt-style base for EditAddressFragment that replaces the fragment's context and layout inflater
 * with a component-aware ContextWrapper and injects once on attach. Both onAttach overloads build
 * the wrapper lazily through ensureContextWrapper and then call inject, whose injected flag turns
 * any later call into a no-op. getContext hands out that same wrapper, so code reading the context
 * sees the wrapper instead of the host context.
 */
package app.address.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;

import com.fendedex.espaceclient.app.home.compte.informations.address.EditAddressFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

public abstract class EditAddressFragmentBase extends BaseFragment {
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    public boolean contextAvailable;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set only here, together with the wrapper, so contextAvailable can be true only once
            // a wrapper exists.
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment receive a wrapper built around the inflater, not the raw
        // host context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Once the wrapper exists and contextAvailable is set, the wrapper is still returned after
        // the host context has become null.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails with this message when a wrapper left from an earlier attach belongs to a
        // different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // Casts the generated component to EditAddressCallback and calls notifySaved, at most
            // once per fragment instance.
            EditAddressCallback callback = (EditAddressCallback) generatedComponent();
            // Only checks that this is the concrete fragment type
            EditAddressFragment fragment = (EditAddressFragment) this;
            callback.notifySaved();
        }
    }
}
