/*
 * Connects a fragment subclass to its Hilt component: attaching builds contextWrapper13 around the
 * base context, then inject passes the fragment to HomeFragmentInjector.injectHomeFragment.
 * injected13 stops repeat injections, and getContext keeps returning the same wrapper, while
 * onGetLayoutInflater creates a separate one for each inflater.
 */
package com.fendedex.espaceclient.app.home.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.home.ui.HomeFragmentInjector;
import dagger.hilt.internal.Preconditions;
import app.ui.hilt.BiometricSecurityFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HomeFragmentBase extends BiometricSecurityFragment
{
    public ContextWrapper contextWrapper13;
    public boolean injected13;
    public boolean contextReady;
    
    public HomeFragmentBase() {
        this.injected13 = false;
    }
    
    private void ensureContextWrapper() {
        if (this.contextWrapper13 == null) {
            final Context baseContext = super.getContext();
            this.contextWrapper13 = FragmentComponentManager.createContextWrapper(baseContext, this);
            // contextReady takes FragmentGetContextFix's answer at wrapper creation; when true,
            // getContext keeps returning the wrapper with no base context.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
    
    @Override
    public final Context getContext() {
        // Null only while the base context is null and contextReady is false, as before the first
        // attach.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper13;
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper13 = this.contextWrapper13;
        // Compares the activity behind an existing wrapper with the one attaching; a mismatch
        // fails the state check with the message shown.
        Preconditions.checkState(contextWrapper13 == null || FragmentComponentManager.findActivity(contextWrapper13) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Guards against injecting twice when both onAttach overloads run, and requires this to be
        // a HomeFragment for the cast.
        if (!this.injected13) {
            this.injected13 = true;
            ((HomeFragmentInjector)this.generatedComponent()).injectHomeFragment((HomeFragment)this);
        }
    }
}
