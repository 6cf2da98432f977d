package app.ui.compte;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fendedex.espaceclient.app.home.compte.informations.phone.EditPhoneFragment;

import base.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

public abstract class EditPhoneFragmentBase extends BaseFragment {
  public ViewComponentManager$FragmentContextWrapper componentContext;

  public boolean hasParentContext;

  public boolean injected = false;

  /**
   * Only the first call creates the wrapper and records hasParentContext.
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
    // Each call wraps the base inflater anew instead of reusing componentContext.
    return baseLayoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public final Context getContext() {
    // Null only when no parent context exists and hasParentContext is false.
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
    // Fails when an existing wrapper was made for another activity.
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
      // Set first so later attach calls skip injection.
      injected = true;
      // The cast throws ClassCastException if c() does not implement EditPhoneInjector.
      EditPhoneInjector injector = (EditPhoneInjector) c();
      EditPhoneFragment fragment = (EditPhoneFragment) this;
      injector.injectPhone();
    }
  }

}
