/*
 * Adds context wrapping and one-time injection to CompteRibFragment on top of BaseFragment. Either
 * attach callback builds the wrapper and then calls injectOnce. That method casts the result of
 * c() to CompteRibInjector and injects this fragment, which must be a CompteRibFragment.
 * getContext and onGetLayoutInflater hand out contexts wrapped around this fragment.
 */
package jalvovex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import base.BaseFragment;

import com.fendedex.espaceclient.app.home.compte.rib.CompteRibFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class CompteRibFragmentBase extends BaseFragment {
    public ContextWrapper contextWrapper;

    public boolean fallbackContext;

    public boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fallbackContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null before the wrapper is built, since fallbackContext is still false; after
        // detach it returns the old wrapper only if fallbackContext is true.
        if (super.getContext() == null && !fallbackContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds the wrapper from any earlier attach; a re-attach to an activity other than the
        // wrapper's fails the check.
        ContextWrapper wrapper = contextWrapper;
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initContextWrapper();
        injectOnce();
    }

    @Override
    public final void injectOnce() {
        // Both attach paths call this; setting the flag first limits injection to one call per
        // instance.
        if (!injected) {
            injected = true;
            ((CompteRibInjector) c()).injectFragment(((CompteRibFragment) this));
        }
    }
}
