package app.ui.compte;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fendedex.espaceclient.app.home.compte.informations.phone.EditEnterCodeFragment;

import base.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

public abstract class EditEnterCodeFragmentBase extends BaseFragment {
  public ViewComponentManager$FragmentContextWrapper componentContext;

  public boolean hasParentContext;

  public boolean injected = false;

  /**
   * Runs its body only while componentContext is null, so the first parent context wins.
   */
  private void ensureContextWrapper() {
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = new ViewComponentManager$FragmentContextWrapper(parentContext, this);
      hasParentContext = ll.a_2.a(parentContext);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Builds a fresh wrapper around the base inflater on every call.
    return baseLayoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public final Context getContext() {
    // Returns null only when unattached and hasParentContext is false.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager$FragmentContextWrapper wrapper = componentContext;
    // Fails when an existing wrapper belongs to a different activity.
    fa.a_2.b0(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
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
      // Set before injecting so repeated attach calls inject only once.
      injected = true;
      ((EditEnterCodeInjector) c()).inject(((EditEnterCodeFragment) this));
    }
  }

}
