/*
 * Base for the enter-code fragment that ties it into Hilt injection. On attach it wraps the host
 * context in a component context, checks that a repeat attach uses the same activity, and injects
 * the fragment once. getContext and the layout inflater both hand out wrapped contexts, so views
 * and callers work through them. Subclasses supply showError and retry.
 */
package app.ui.compte;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fendedex.espaceclient.app.home.compte.informations.phone.EditEnterCodeFragment;

import base.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class EditEnterCodeFragmentBase extends BaseFragment {
  /**
   * Built lazily by ensureContextWrapper and never reset here; it stays null until the first
   * attach or getContext call.
   */
  public ContextWrapper componentContext;

  public boolean hasParentContext;

  public boolean injected = false;

  /** The code check has ended: the screen stops showing it as running. */
  public void stopLoading() {
  }

  /** The code was refused or could not be sent. */
  public abstract void showError();

  /** Sends the code again. */
  public abstract void retry();

  private void ensureContextWrapper() {
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
      // Holds the result of isFragmentGetContextFixDisabled; when it is true, getContext keeps
      // returning the wrapper after super.getContext() turns null.
      hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(parentContext);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public final Context getContext() {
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
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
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
      // The flag is set before injecting, so a second call from either onAttach overload does
      // nothing.
      injected = true;
      ((EditEnterCodeInjector) c()).inject(((EditEnterCodeFragment) this));
    }
  }

}
