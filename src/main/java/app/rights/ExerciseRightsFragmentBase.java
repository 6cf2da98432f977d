package app.rights;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fendedex.espaceclient.app.home.compte.legalnotice.rights.HomeCompteExerciseRightsFragment;

import base.BaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Same Hilt setup as InjectableFragment, but every method is final. inject() only accepts
 * HomeCompteExerciseRightsFragment.
 */
public abstract class ExerciseRightsFragmentBase extends BaseFragment {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;

    /**
     * Runs only while no wrapper exists, so the wrapper and flag are fixed at the first call.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ll.a_2.a(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here see the fragment-bound Hilt wrapper instead of the plain inflater
        // context.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Before there is a base context this returns null unless the flag is set. In every other
        // case it returns the cached wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        // This passes on the first attach or on re-attach to the same activity. A different
        // activity fails it with the message given.
        fa.a_2.b0(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // The flag is set before injecting, so a repeat call from either onAttach does nothing.
        if (!this.injected) {
            this.injected = true;
            ((ExerciseRightsInjector) generatedComponent()).injectFragment((HomeCompteExerciseRightsFragment) this);
        }
    }
}
