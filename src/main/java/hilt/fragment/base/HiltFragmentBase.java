/*
 * Base for SnrStepFragment that supplies its Hilt context wrapping and one-time injection. The
 * context and the layout inflater are wrapped so lookups reach the Hilt component, and both
 * onAttach overloads call inject(), which the injected flag limits to a single run. The cast in
 * inject means only SnrStepFragment subclasses can use this class without a ClassCastException.
 */
package hilt.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.demande2.DemandeBaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragmentBase extends DemandeBaseFragment {

  public ContextWrapper contextWrapper;

  /**
   * Holds the result of isFragmentGetContextFixDisabled; when true, getContext returns the wrapper
   * even when the base context is null.
   */
  public boolean hasLocale;

  public boolean injected = false;

  /**
   * Builds the wrapper once; later calls keep the first wrapper even if the base context changes.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      hasLocale = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this)
    );
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasLocale) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Stops a retained fragment from being reattached to a new activity while it still holds a
    // wrapper for the old one.
    dagger.hilt.internal.Preconditions.checkState(
            contextWrapper == null
                    || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
    initContextWrapper();

    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();

    inject();
  }

  /**
   * Idempotent: the flag is set before injecting, so a second call from the other onAttach
   * overload does nothing.
   */
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).inject((SnrStepFragment) this);
    }
  }
}
