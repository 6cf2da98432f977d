/*
 * Wraps the fragment's context in a Hilt context wrapper and injects once through
 * ComponentInjector. Either onAttach overload builds the wrapper through ensureContextWrapper,
 * then calls inject, which casts generatedComponent() and calls its no-argument inject. Unlike the
 * other Hilt bases here, these methods are not final, so a subclass that overrides onAttach
 * without calling super skips both the wrapper and injection.
 */
package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

/***
 * Fragment Hilt gérant l'intégration d'un composant Hilt géré par un ViewComponentManager.
 */
public abstract class HiltComponentFragment extends BaseFragment {

    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public boolean hasHiltContext;

    /**
     * Only the first call builds the wrapper and reads the flag; later calls reuse both.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Null comes back only with no base context and hasHiltContext false; otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = contextWrapper;
        // Fails when an existing wrapper was built for another activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public void inject() {
        // The flag keeps injection to one run even when both onAttach overloads call inject.
        if (!injected) {
            injected = true;
            ComponentInjector injector = (ComponentInjector) generatedComponent();
            BiometricSecurityFragment fragment = (BiometricSecurityFragment) this;
            injector.inject();
        }
    }
}
