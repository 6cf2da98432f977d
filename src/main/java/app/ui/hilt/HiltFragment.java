/*
 * Adds a second Hilt context wrapper and a one-time injection through FragmentInjector on top of
 * BiometricSecurityFragment. It keeps its state in its own activation-prefixed fields. Each
 * onAttach overload builds the wrapper and then calls inject, and the final getContext and
 * onGetLayoutInflater overrides return that wrapper to callers and inflated views.
 */
package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

/***
 * Fragment Hilt gérant l'intégration d'un composant Hilt géré par un ViewComponentManager.
 */
public abstract class HiltFragment extends BiometricSecurityFragment {

    public ContextWrapper activationContextWrapper;
    public boolean activationInjected = false;
    public boolean activationHasHiltContext;

    /**
     * super.getContext() is whatever the parent class returns, so the wrapper is built over that
     * context, once.
     */
    private void ensureContextWrapper() {
        if (activationContextWrapper == null) {
            this.activationContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.activationHasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null only when the parent gives no context and activationHasHiltContext is
        // false; otherwise the cached or newly built wrapper is returned.
        if (super.getContext() == null && !activationHasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return activationContextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = activationContextWrapper;
        // Fails when an existing wrapper belongs to a different activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void inject() {
        // The activationInjected flag keeps injection to one run across both onAttach overloads.
        if (!activationInjected) {
            activationInjected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            BiometricActivationFragment fragment = (BiometricActivationFragment) this;
            injector.inject();
        }
    }
}
