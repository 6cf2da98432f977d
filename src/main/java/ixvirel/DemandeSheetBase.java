/*
 * Gives IxviRelSheetFragment its Hilt wiring: a lazily built FragmentComponentManager, a context
 * and inflater wrapped around this fragment, and one injection through DemandeSheetInjector on
 * first attach. The attach callbacks build the wrapper before injecting. After that, getContext
 * and onGetLayoutInflater serve wrapped contexts, and the view model factory goes through
 * HiltViewModelFactories.
 */
package ixvirel;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.viewmodel.hilt.HiltViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

// C'est ici qu'on code la partie hilt de notre fragment
public abstract class DemandeSheetBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Hilt base for IxviRelSheetFragment. The manager is built lazily in generatedComponent(); volatile so the
     * unlocked read never sees it half-constructed.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Built once from the superclass context and then kept; onAttach(Activity) checks later
     * attaches against the activity it wraps.
     */
    public ContextWrapper contextWrapper;

    /**
     * Whether Hilt's FragmentGetContextFix is disabled, read when the wrapper is built; when true,
     * getContext keeps returning the wrapper once the superclass context is gone.
     */
    public boolean fallbackContext;

    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so that racing threads build only one manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        // Read before ensureContextWrapper, so it holds the wrapper from an earlier attach, or
        // null the first time. A kept wrapper that leads to activity A makes an attach to activity
        // B fail.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        // Both attach overloads can run for one attach; the flag, set before the call, keeps
        // injection to once.
        if (!injected) {
            injected = true;
            ((DemandeSheetInjector) generatedComponent()).injectFragment((IxviRelSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((DemandeSheetInjector) generatedComponent()).injectFragment((IxviRelSheetFragment) this);
        }

    }

    @Override
    public final Context getContext() {
        // Before the wrapper exists fallbackContext is false, so a null superclass context returns
        // null.
        if (super.getContext() == null && !fallbackContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
