/*
 * Routes this fragment's context and inflated views through a Hilt fragment component and injects
 * the fragment into the quote-type component on first attach. The context wrapper is built lazily,
 * once, and shared by getContext and the attach callbacks.
 */
package com.fendedex.espaceclient.app.demande.devis;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import devis.DemandeTypeDevisComponent;
import app.ui.demande2.DemandeBaseFragment;

public abstract class BaseDemandeTypeDevisFragment extends DemandeBaseFragment {
  public ContextWrapper contextWrapper;

  public boolean hiltContextAvailable;

  public boolean injected = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflaters are cloned onto a component wrapper, so inflated views get the fragment's
    // component context rather than the bare activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // With no base context and the flag unset the fragment reports no context; otherwise the
    // wrapper is built if needed and returned.
    if (super.getContext() == null && !hiltContextAvailable) {
      return null;
    }
    ensureComponentContext();
    return contextWrapper;
  }

  private void ensureComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read only once, at the same moment the wrapper is created.
      hiltContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects an attach to a different activity than the one the existing wrapper was built on.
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
      // Set before the component call, so if injection throws it is not retried on the next
      // attach.
      injected = true;
      ((DemandeTypeDevisComponent) generatedComponent()).injectTypeDevisFragment((DemandeTypeDevisFragment) this);
    }
  }
}
