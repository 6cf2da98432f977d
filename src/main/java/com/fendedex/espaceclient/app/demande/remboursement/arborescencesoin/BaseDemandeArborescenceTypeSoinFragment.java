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
import app.demande.arborescence.TypeSoinFragmentInjector;

/**
 * Generic over the view model. It attaches a component-scoped context and injects this fragment
 * once.
 */
public abstract class BaseDemandeArborescenceTypeSoinFragment<ViewModel extends ArborescenceViewModel> extends BaseArborescenceFragment<ViewModel> {
  public ContextWrapper contextWrapper;

  public boolean hiltContextAvailable;

  public boolean injected = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper per call, so views inflated here resolve through this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // Null only when the base context is absent and the flag is unset.
    if (super.getContext() == null && !hiltContextAvailable) {
      return null;
    }
    ensureComponentContext();
    return contextWrapper;
  }

  private void ensureComponentContext() {
    // Built on first use and kept for the fragment's lifetime.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    // The base context has to exist before the wrapper wraps it.
    super.onAttach(activity);
    // Attaching to a different activity than the kept wrapper's fails here.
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
      // Set before injecting, so repeated attaches skip injection. The cast requires a
      // DemandeArborescenceTypeSoinFragment, otherwise ClassCastException is thrown.
      injected = true;
      ((TypeSoinFragmentInjector) generatedComponent()).injectTypeSoinFragment((DemandeArborescenceTypeSoinFragment) this);
    }
  }
}
