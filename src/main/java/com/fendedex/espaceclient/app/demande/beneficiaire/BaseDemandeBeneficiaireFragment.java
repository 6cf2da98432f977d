/*
 * Wraps this fragment's context and layout inflater so they resolve through a Hilt fragment
 * component, and injects the fragment once it is attached. Either onAttach overload builds the
 * shared context wrapper before calling inject, and getContext then returns that wrapper.
 */
package com.fendedex.espaceclient.app.demande.beneficiaire;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import beneficiaire.BeneficiaireComponent;
import app.ui.demande2.DemandeBaseFragment;

public abstract class BaseDemandeBeneficiaireFragment extends DemandeBaseFragment {
  /**
   * Built once by ensureComponentContext and not cleared in this class, so a later attach reuses
   * it.
   */
  public ContextWrapper contextWrapper;

  public boolean hiltContextAvailable;

  public boolean injected = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // Returns null only while there is no base context and the flag is false. If the flag was set
    // when the wrapper was built, the existing wrapper is returned even without a base context.
    if (super.getContext() == null && !hiltContextAvailable) {
      return null;
    }
    ensureComponentContext();
    return contextWrapper;
  }

  private void ensureComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper left from an earlier attach must belong to this same activity, so reattaching the
    // fragment to a new activity fails here.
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
    // The flag stops a second injection when both onAttach overloads run for one attach.
    if (!injected) {
      injected = true;
      ((BeneficiaireComponent) generatedComponent()).injectBeneficiaireFragment((DemandeBeneficiaireFragment) this);
    }
  }
}
