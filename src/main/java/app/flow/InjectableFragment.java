/*
 * Gives a Hilt fragment a component-aware context and injects its dependencies on attach. Both
 * onAttach overloads build the ContextWrapper lazily and then call inject. The injected flag makes
 * any later inject call do nothing, so a second attach never injects twice. getContext hands out
 * that same wrapper, and onGetLayoutInflater clones the inflater into a wrapper so inflated views
 * also resolve through the fragment's component.
 */
package app.flow;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;

public abstract class InjectableFragment extends BaseFragment {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // disableGetContextFix is only set inside initContextWrapper, so it is false until the
        // first attach and a detached fragment returns null; once the flag has been read as true,
        // the earlier wrapper keeps being returned even without a base context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Throws if an earlier attach built the wrapper around a different activity; on the first
        // attach the wrapper is still null, so the check passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public void inject() {
        // Without this guard a second attach would run injection again and overwrite fields
        // already set.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((BaseStepFragment) this);
        }
    }
}
