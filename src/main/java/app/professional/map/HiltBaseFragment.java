/*
 * Fragment base that hands out a Hilt context wrapper instead of the raw host context and injects
 * the fragment when it attaches. The wrapper is built lazily from the host context on the first
 * attach or getContext call and then reused. Layout inflaters are cloned onto a wrapper as well,
 * so inflated views see the component context. Injection runs at most once, guarded by a flag.
 */
package app.professional.map;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends BaseFragment {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    private void ensureContextWrapper() {
        // Built only once; both the wrapper and the fix flag are taken from the context at that
        // moment and are not refreshed later.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new wrapper instead of reusing contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // With no host context, null is returned unless the fix flag is set; in that case the
        // wrapper is returned instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity: an existing wrapper must belong to the
        // same activity being attached.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    public boolean injected = false;

    @Override
    public final void inject() {
        // The flag makes injection happen only on the first attach; the cast requires this object
        // to be a ProfessionalMapFragment.
        if (!injected) {
            injected = true;
            ((HiltFragmentComponent) generatedComponent()).inject((ProfessionalMapFragment) this);
        }
    }
}
