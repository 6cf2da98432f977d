/*
 * Base for plain fragments that lazily builds a Hilt component, wraps the fragment's context, and
 * injects once. On attach it builds the wrapper, then casts the component to HomeListInjector and
 * passes itself as a HomeFragment3. The injected flag stops the second onAttach overload from
 * repeating this. getContext, the layout inflater and the default ViewModel factory all go through
 * the Hilt-aware wrappers.
 */
package app.home.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.fendedex.espaceclient.app.home.home.HomeFragment3;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import app.viewmodel.hilt.HiltViewModelFactories;

public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean hasParentContext;
    /**
     * volatile, so the unlocked first read in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked creation: the outer test avoids locking after the first build, the inner
        // one under componentLock keeps a single manager per fragment.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // On the first attach the wrapper is null and the check passes; a later attach to another
        // activity fails with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((HomeListInjector) generatedComponent()).injectHomeList((HomeFragment3) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater with this fragment gives inflated views a context that carries the
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        // Guarded by the null test, so hasParentContext is read from the flag once, at the same
        // moment the wrapper is built.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // super.onAttach(context) runs the Activity overload first when the host has an activity,
        // so by here injected is usually already true.
        if (!this.injected) {
            this.injected = true;
            ((HomeListInjector) generatedComponent()).injectHomeList((HomeFragment3) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Example: with no base context and hasParentContext false the result is null; otherwise
        // the wrapper is created on demand and returned.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this fragment and the superclass default factory to HiltViewModelFactories to
        // build the fragment's default factory.
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
