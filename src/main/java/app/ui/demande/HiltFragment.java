/*
 * Base for DemandeRedirectDevisOptiqueFragment that hooks it into Hilt. onAttach builds a
 * component context around the host context, rejects a repeat attach from a different activity,
 * then injects once through FragmentInjector. getContext and the inflater expose wrapped contexts,
 * so views inflated by the fragment get a wrapped context.
 */
package app.ui.demande;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fendedex.espaceclient.app.demande.redirect.devisoptique.DemandeRedirectDevisOptiqueFragment;

import base.BaseFragment;


public abstract class HiltFragment extends BaseFragment {
  public ContextWrapper componentContext;

  public boolean hasParentContext;

  public boolean injected = false;

  private void ensureContextWrapper() {
    // This runs once: later calls keep the first wrapper even if the host context changes.
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(parentContext);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public final Context getContext() {
    // This returns null only while detached with hasParentContext false; otherwise it returns the
    // wrapper, creating it here if it is absent.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public final void injectIfNeeded() {
    if (!injected) {
      // The flag goes up before the injector call, so a repeated attach skips injection.
      injected = true;
      ((FragmentInjector) c()).inject(((DemandeRedirectDevisOptiqueFragment) this));
    }
  }

}
