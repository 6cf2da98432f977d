package app.flow;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Hilt base for step fragments. inject() casts this to BaseStepFragment, so any other subclass
 * fails that cast.
 */
public abstract class InjectableFragment extends BaseFragment {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;

    /**
     * The wrapper and flag are computed once, on the first call. Later calls reuse that first
     * wrapper for the fragment's life.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ll.a_2.a(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated layouts resolve against a Hilt wrapper bound to this fragment instead of the
        // bare base context.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // With no base context and the flag unset, this reports no context. Otherwise it returns
        // the cached wrapper, even once the base context is gone.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        // The condition holds on the first attach, when there is no wrapper yet, or on re-attach
        // to the same activity.
        fa.a_2.b0(wrapper == null || f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Both onAttach overloads call this, so the flag keeps injection to a single run.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((BaseStepFragment) this);
        }
    }
}
