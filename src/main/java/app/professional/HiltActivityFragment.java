/*
 * Dialog fragment base that gives a ProfessionalDetailFragment its Hilt wiring. It creates one
 * component manager per fragment on demand, wraps the fragment's context and layout inflater so
 * views and lookups see the Hilt context, and routes view model creation through Hilt. Injection
 * happens once, on the first onAttach overload to run. The cast to ProfessionalDetailFragment
 * means only that subclass can extend this class without a ClassCastException.
 */
package app.professional;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import androidx.fragment.app.DialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.viewmodel.hilt.HiltViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;


public abstract class HiltActivityFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * volatile so that a manager built under the lock is seen fully built by other threads that
     * read it without the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of isFragmentGetContextFixDisabled; when true, getContext returns the
     * wrapper even when the base context is null.
     */
    public boolean hasLocale;
    /**
     * Guards against a second injection, because both onAttach overloads can run during a single
     * attach.
     */
    public boolean injected = false;
    public final Object lock = new Object();

    /**
     * Builds the wrapper only on the first call; later calls keep the first wrapper even if the
     * base context has changed since.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasLocale = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the first null test avoids taking the lock once the manager exists,
     * and the second stops two threads that both passed the first test from creating two managers.
     */
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Wraps the default factory, so view models whose class names Hilt knows are built by Hilt and
     * all others by the default factory.
     */
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        return HiltViewModelFactories.createForFragment(this, defaultViewModelProviderFactory);
    }

    /**
     * Returns null when not attached unless the flag is set; otherwise it returns the Hilt wrapper
     * and never the raw context.
     */
    public final Context getContext() {
        if (super.getContext() == null && !this.hasLocale) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over a wrapped context, so views inflated by this fragment
        // receive the Hilt-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before injection, because injected objects may ask the fragment
        // for its context.
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjectorCallback) generatedComponent()).onInject((ProfessionalDetailFragment) this);
        }
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A fragment that was retained and reattached to a different activity fails here, since
        // the existing wrapper still points at the old activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjectorCallback) generatedComponent()).onInject((ProfessionalDetailFragment) this);
        }
    }
}
