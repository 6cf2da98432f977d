/*
 * Base for a Hilt-injected BaseFragment that must be an EditMailFragment. It wraps the host
 * context, injects once on first attach, and routes getContext and inflation through the Hilt
 * wrapper. componentContext, hasBaseContext and injected carry state from one lifecycle call to
 * the next.
 */
package app.mail.edit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;

import com.fendedex.espaceclient.app.home.compte.informations.mail.EditMailFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends BaseFragment {
    public ContextWrapper componentContext;
    public boolean hasBaseContext;
    public boolean injected = false;

    /**
     * Runs only while componentContext is null; Hilt's get-context fix flag is read in the same
     * step.
     */
    private final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null before the first attach. Once the wrapper exists and the fix is disabled,
        // the stored wrapper is returned even after detach.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // Throws IllegalStateException when the fragment is attached again to an activity other
        // than the existing wrapper's.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override // base.BaseFragment
    public final void inject() {
        // The flag stops the second onAttach overload, or any other caller of inject, from running
        // injection twice. The cast throws ClassCastException if the subclass is not an
        // EditMailFragment.
        if (!this.injected) {
            this.injected = true;
            EditMailInjector injector = (EditMailInjector) generatedComponent();
            EditMailFragment fragment = (EditMailFragment) this;
            injector.injectMailFragment();
        }
    }
}
