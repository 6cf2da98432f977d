/*
 * Gives a fragment subclass its Hilt context and a one-time injection. ensureContextWrapper
 * creates contextWrapper12 on first need and fixes contextReady from FragmentGetContextFix. Both
 * attach overloads call it and then inject, which hands the fragment to
 * CompteSettingsComponentEntryPoint. getContext serves the cached wrapper, while
 * onGetLayoutInflater wraps each inflater afresh.
 */
package com.fendedex.espaceclient.app.home.compte;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import compteinjection.CompteSettingsComponentEntryPoint;
import app.ui.hilt.BiometricSecurityFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class CompteSettingsFragmentBase extends BiometricSecurityFragment
{
    public ContextWrapper contextWrapper12;
    public boolean injected12;
    public boolean contextReady;
    
    public CompteSettingsFragmentBase() {
        this.injected12 = false;
    }
    
    private void ensureContextWrapper() {
        // The null test makes this idempotent, so getContext and both attach paths share one
        // wrapper.
        if (this.contextWrapper12 == null) {
            final Context baseContext = super.getContext();
            this.contextWrapper12 = FragmentComponentManager.createContextWrapper(baseContext, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated here get a wrapper built from the inflater, separate from
        // contextWrapper12.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
    
    @Override
    public final Context getContext() {
        // Returns null only while there is no base context and FragmentGetContextFix has not passed.
        // Otherwise it always returns the wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper12;
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper12 = this.contextWrapper12;
        // Passes on the first attach, when no wrapper exists; later it requires the wrapper's
        // activity to be the activity now attaching.
        Preconditions.checkState(contextWrapper12 == null || FragmentComponentManager.findActivity(contextWrapper12) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.inject();
    }
    
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }
    
    @Override
    public final void inject() {
        // Set before injection so a second onAttach, or a direct call, skips the entry point; the
        // cast needs this to be a CompteSettingsFragment.
        if (!this.injected12) {
            this.injected12 = true;
            ((CompteSettingsComponentEntryPoint)this.generatedComponent()).injectFragment((CompteSettingsFragment)this);
        }
    }
}
