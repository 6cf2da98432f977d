/*
 * Gives the redirect-not-applicable fragment a Hilt component context and member injection.
 * ensureComponentContext builds the context wrapper. getContext and the layout inflater hand out
 * that wrapper instead of the raw context. Both onAttach overloads end by calling inject().
 */
package app.demande.redirect;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;

import com.fendedex.espaceclient.app.demande.redirect.notapplicable.DemandeRedirectNotApplicableFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class DemandeRedirectNotApplicableBaseFragment extends BaseFragment {
    public ContextWrapper hiltContext;
    public boolean canUseContext = false;
    public boolean injected = false;

    /**
     * Runs only while hiltContext is null, so the first call fixes both the wrapper and
     * canUseContext for later attaches.
     */
    private void ensureComponentContext() {
        if (this.hiltContext == null) {
            Context context = super.getContext();
            this.hiltContext = FragmentComponentManager.createContextWrapper(context, this);
            this.canUseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapper makes views inflated by this fragment see the
        // component context, not the plain one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With a null base context, as before attach, this returns null unless an earlier
        // ensureComponentContext call set canUseContext.
        if (super.getContext() == null && !this.canUseContext) {
            return null;
        }
        ensureComponentContext();
        return this.hiltContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.hiltContext;
        // A wrapper kept from an earlier attach must belong to this same activity, so re-attaching
        // to a different activity fails here.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        // Both onAttach overloads call inject(), and the flag is set first, so injection runs at
        // most once per fragment instance.
        this.injected = true;
        ((FragmentInjector) c()).injectFragment((DemandeRedirectNotApplicableFragment) this);
    }
}
