package com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.demande.arborescence.ArborescenceViewModel;
import app.demande.arborescence.BaseArborescenceFragment;
import app.demande.arborescence.SousTypeSoinFragmentInjector;

/**
 * Generic over the view model. It gives this fragment a scoped context and injects it on first
 * attach.
 */
public abstract class BaseDemandeArborescenceSousTypeSoinFragment<ViewModel extends ArborescenceViewModel> extends BaseArborescenceFragment<ViewModel> {
  public ContextWrapper contextWrapper;

  public boolean hiltContextAvailable;

  public boolean injected = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps a cloned inflater around a new wrapper bound to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // Returns null only if there is no base context and the flag is false.
    if (super.getContext() == null && !hiltContextAvailable) {
      return null;
    }
    ensureComponentContext();
    return contextWrapper;
  }

  private void ensureComponentContext() {
    // The first call fixes the wrapper, and later calls reuse it.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    // super.onAttach must run first so the base context exists for the wrapper.
    super.onAttach(activity);
    // Fails when the kept wrapper's activity differs from the new one.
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
      // Raised before injecting, so both overloads inject once. The cast requires this to be a
      // DemandeArborescenceSousTypeSoinFragment, or ClassCastException is thrown.
      injected = true;
      ((SousTypeSoinFragmentInjector) generatedComponent()).injectSousTypeSoinFragment((DemandeArborescenceSousTypeSoinFragment) this);
    }
  }
}
