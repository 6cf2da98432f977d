package ixvirel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

// C'est ici qu'on code la partie hilt de notre fragment
public abstract class DemandeSheetBase extends BottomSheetDialogFragment implements pl.b_2 {
    /**
     * Hilt base for IxviRelSheetFragment. The manager is built lazily in c(); volatile so the
     * unlocked read never sees it half-constructed.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ViewComponentManager$FragmentContextWrapper contextWrapper;

    public boolean fallbackContext;

    public boolean injected = false;

    /**
     * Only the first call builds the wrapper and sets the fallback flag; later calls leave both
     * unchanged.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            fallbackContext = ll.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object c() {
        // Double-checked locking keeps one manager per fragment without locking on every call.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        // Compared against the wrapper from an earlier attach; a different activity breaks the
        // condition, so this fragment must not be retained.
        ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
        fa.a_2.b0(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        // Either onAttach path may inject first; the flag makes the other one a no-op.
        if (!injected) {
            injected = true;
            ((DemandeSheetInjector) c()).injectFragment((IxviRelSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a wrapper bound to this fragment rather than the host context.
        return inflater.cloneInContext(
                new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((DemandeSheetInjector) c()).injectFragment((IxviRelSheetFragment) this);
        }

    }

    @Override
    public final Context getContext() {
        // Returns null only if the host context is gone and the fallback flag is false; otherwise
        // it returns the cached wrapper.
        if (super.getContext() == null && !fallbackContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nl.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
