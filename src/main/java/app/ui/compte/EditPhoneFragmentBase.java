/*
 * Base for the phone-edit fragment that ties it to Hilt: attaching wraps the host context in a
 * component context, checks that a repeat attach comes from the same activity, and runs injection
 * once through EditPhoneInjector.injectPhone. getContext and onGetLayoutInflater return contexts
 * built around that wrapper.
 */
package app.ui.compte;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fendedex.espaceclient.app.home.compte.informations.phone.EditPhoneFragment;

import base.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class EditPhoneFragmentBase extends BaseFragment {
  public ContextWrapper componentContext;

  public boolean hasParentContext;

  public boolean injected = false;

  private void ensureContextWrapper() {
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
      hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(parentContext);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is built around the base inflater on every call, separate from
    // componentContext.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public final Context getContext() {
    // Before the first wrap, hasParentContext is false, so a detached fragment with no earlier
    // context gets null.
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
    // Attaching again to an activity other than the one behind the existing wrapper fails with
    // this message.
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
      // The flag is set first so repeated attaches do not inject twice.
      injected = true;
      EditPhoneInjector injector = (EditPhoneInjector) c();
      EditPhoneFragment fragment = (EditPhoneFragment) this;
      injector.injectPhone();
    }
  }

}
