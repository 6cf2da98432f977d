/*
 * Gives the legal-notice fragment a Hilt component context and one-time member injection. The
 * context wrapper is built on first need. getContext and the cloned layout inflater use that
 * wrapper. Each onAttach overload first ensures the wrapper, then calls inject().
 */
package home.compte.legalnotice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;

import com.fendedex.espaceclient.app.home.compte.legalnotice.HomeCompteLegalNoticeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HomeCompteLegalNoticeBaseFragment extends BaseFragment {
    public ContextWrapper hiltContext;
    public boolean canUseContext = false;
    public boolean injected = false;

    /**
     * Builds the wrapper and reads canUseContext only once, on the first call that finds
     * hiltContext null.
     */
    private void ensureComponentContext() {
        if (this.hiltContext == null) {
            Context context = super.getContext();
            this.hiltContext = FragmentComponentManager.createContextWrapper(context, this);
            this.canUseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflating through a clone tied to the wrapper lets views reach the component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null while there is no base context, unless canUseContext was set to true when
        // the wrapper was built.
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
        // Fails when a wrapper from an earlier attach points to another activity, as happens when
        // a retained fragment is re-attached.
        dagger.hilt.internal.Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Setting the flag before injecting keeps the two onAttach paths from injecting twice into
        // the same instance.
        this.injected = true;
        ((LegalNoticeFragmentInjector) c()).injectFragment((HomeCompteLegalNoticeFragment) this);
    }
}
