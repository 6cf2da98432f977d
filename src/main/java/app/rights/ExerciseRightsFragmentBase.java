/*
 * Wires the exercise-rights fragment into Hilt by giving it a component-aware context and
 * injecting it once on attach. Both onAttach overloads lazily build the ContextWrapper and then
 * call inject, which the injected flag limits to one run per instance. getContext returns that
 * same wrapper, and the layout inflater is cloned into a wrapper so inflated views reach the
 * component too. Every override is final, so subclasses cannot skip this wiring.
 */
package app.rights;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fendedex.espaceclient.app.home.compte.legalnotice.rights.HomeCompteExerciseRightsFragment;

import base.BaseFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class ExerciseRightsFragmentBase extends BaseFragment {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // The fix flag is only read when the wrapper is built, so before the first attach it is
        // false and a missing base context yields null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Rejects a repeated attach whose activity differs from the one the existing wrapper was
        // built on; the first attach passes because the wrapper is still null.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final void inject() {
        // Because of the cast below, the concrete instance must be a
        // HomeCompteExerciseRightsFragment, or this throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((ExerciseRightsInjector) generatedComponent()).injectFragment((HomeCompteExerciseRightsFragment) this);
        }
    }
}
