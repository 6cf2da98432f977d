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
import app.demande.arborescence.DemandeQuestionFragmentInjector;

/**
 * Generic over the view model. It gives the fragment a component-scoped context and injects it
 * once.
 */
public abstract class BaseDemandeArborescenceQuestionFragment<ViewModel extends ArborescenceViewModel> extends BaseArborescenceFragment<ViewModel> {
  public ContextWrapper contextWrapper;

  public boolean hiltContextAvailable;

  public boolean injected = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper per call, so inflated views resolve through this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // Null only when the base context is missing and the flag is unset.
    if (super.getContext() == null && !hiltContextAvailable) {
      return null;
    }
    ensureComponentContext();
    return contextWrapper;
  }

  private void ensureComponentContext() {
    // Created once, so every later attach reuses this wrapper.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    // The base context must be set before the wrapper is built from it.
    super.onAttach(activity);
    // A kept wrapper must belong to the activity now being attached.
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
      // Set first, so repeated attach calls inject only once. Injection casts this to
      // DemandeArborescenceQuestionFragment, so any other subclass throws ClassCastException here.
      injected = true;
      ((DemandeQuestionFragmentInjector) generatedComponent()).injectQuestionFragment((DemandeArborescenceQuestionFragment) this);
    }
  }
}
