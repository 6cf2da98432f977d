/*
 * Gives the summary fragment a Hilt-backed context and inflater, and injects it once through the
 * DemandeSyntheseListener component when it attaches. Each attach path first creates the single
 * shared context wrapper, then calls inject, whose boolean guard makes later calls do nothing.
 */
package com.fendedex.espaceclient.app.demande.finalisation.synthese;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui.demande2.DemandeBaseFragment;
import app.demande.navigation.DemandeSyntheseListener;

public abstract class BaseDemandeSyntheseFragment extends DemandeBaseFragment {
  public ContextWrapper contextWrapper;

  public boolean hiltContextAvailable;

  public boolean injected = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater is cloned onto a fresh wrapper bound to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // Null comes back only if the base context is null and the flag is false; once created, the
    // wrapper outlives detachment when the flag is true.
    if (super.getContext() == null && !hiltContextAvailable) {
      return null;
    }
    ensureComponentContext();
    return contextWrapper;
  }

  private void ensureComponentContext() {
    // Guarded on null, so the wrapper and the flag are each computed once per instance.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach is allowed only if the wrapper's activity is the same as the new one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public final void inject() {
    if (!injected) {
      // The cast requires the concrete subclass to be DemandeSyntheseFragment, or a
      // ClassCastException is thrown.
      injected = true;
      ((DemandeSyntheseListener) generatedComponent()).bindSynthese((DemandeSyntheseFragment) this);
    }
  }
}
