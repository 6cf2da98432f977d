package com.fendedex.espaceclient.app.demande.beneficiaire;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import beneficiaire.BeneficiaireComponent;
import checks.ViewBindings;
import app.ui.demande2.DemandeBaseFragment;
import util.ContextChecker;

/**
 * Gives this fragment a component-scoped context wrapper and injects it once, on first attach.
 */
public abstract class BaseDemandeBeneficiaireFragment extends DemandeBaseFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean hiltContextAvailable;

  public boolean injected = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater around a new wrapper, so views inflated here resolve through
    // this fragment's component.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // Null only when there is no base context and the flag is unset. Otherwise the cached wrapper
    // is returned.
    if (super.getContext() == null && !hiltContextAvailable) {
      return null;
    }
    ensureComponentContext();
    return contextWrapper;
  }

  private void ensureComponentContext() {
    // Built once and kept, so later attaches reuse the same wrapper.
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      hiltContextAvailable = ContextChecker.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A kept wrapper must point at the activity now being attached.
    ViewBindings.checkOnAttach(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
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
      // Set before injecting, so repeated attach calls from either overload inject only once.
      injected = true;
      ((BeneficiaireComponent) component()).injectBeneficiaireFragment((DemandeBeneficiaireFragment) this);
    }
  }
}
