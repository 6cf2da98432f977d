/*
 * BaseFragment subclass that injects itself as a DevisFragment through DevisFragmentInjector and
 * exposes a Hilt-wrapped context. Attach first builds the wrapper, then calls the overridden
 * inject(), which the injected flag runs only once. getContext and onGetLayoutInflater both use
 * FragmentComponentManager wrappers around this fragment.
 */
package app.devis.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fendedex.espaceclient.app.home.suivi.devis.DevisFragment;

import base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

/**
 * Base Hilt do [DevisFragment]: envolve o contexto e injeta o fragment no attach.
 */
public abstract class HiltDevisFragment extends BaseFragment {

    public ContextWrapper contextWrapper;

    public boolean contextReady;

    public boolean injected = false;

    /**
     * Creates the wrapper only while it is null, so the context seen at first attach stays in use;
     * super.getContext() avoids recursion into the override.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            DevisFragmentInjector injector = (DevisFragmentInjector) generatedComponent();
            injector.injectDevisFragment(
                    (DevisFragment) HiltDevisFragment.this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A retained fragment that re-attaches to another activity fails here, because its
        // existing wrapper still resolves to the old one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not " +
                        "be retained."
        );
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return superLayoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(
                        superLayoutInflater,
                        this
                ));
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no base context and the get-context-fix flag is off;
        // otherwise it returns the lazily built wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
