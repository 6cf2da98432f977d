/*
 * Hilt plumbing for ScanCaptureFragment as a bottom sheet dialog: a FragmentComponentManager built
 * on first use, contexts and inflaters wrapped around this fragment, and a single call to
 * ScannerCaptureEntryPoint.inject() on first attach. The attach callbacks build the context
 * wrapper before injecting, and getContext returns that wrapper once it exists.
 * getDefaultViewModelProviderFactory hands this fragment and the superclass factory to
 * HiltViewModelFactories.
 */
package scancapture;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fendedex.espaceclient.app.demande.scan.capture.ScanCaptureFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.viewmodel.hilt.HiltViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

// C'est ici qu'on code la partie hilt de notre fragment
public abstract class ScannerCaptureBottomSheetBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Hilt base for the scan capture bottom sheet. The manager is created lazily by generatedComponent(); volatile
     * so a thread that skips the lock never sees a half-built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    /**
     * Whether FragmentGetContextFix is disabled, captured with the wrapper; when true, getContext
     * returns the kept wrapper even once the superclass context is null.
     */
    public boolean fallbackContext;

    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The inner check under componentLock keeps concurrent first callers from building
                // two managers.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before the wrapper is ensured, so it is null on first attach. A re-attach whose
        // activity differs from the one the wrapper leads to fails with the retained-fragment
        // message.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        // onAttach(Context) runs the same block; because the flag is set before the call, only the
        // first of them injects.
        if (!injected) {
            injected = true;
            ScannerCaptureEntryPoint entryPoint = (ScannerCaptureEntryPoint) generatedComponent();
            // contrôle du type concret du fragment
            ScanCaptureFragment fragment = (ScanCaptureFragment) this;
            entryPoint.inject();
        }
    }

    public final android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater itself on every call, so views it inflates carry this fragment in
        // their context.
        return inflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ScannerCaptureEntryPoint entryPoint = (ScannerCaptureEntryPoint) generatedComponent();
            // contrôle du type concret du fragment
            ScanCaptureFragment fragment = (ScanCaptureFragment) this;
            entryPoint.inject();
        }
    }


    public final Context getContext() {
        // Example: before any attach, the superclass context is null and fallbackContext is false,
        // so this returns null; after a detach with fallbackContext true, it returns the old
        // wrapper.
        if (super.getContext() == null && !fallbackContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }



    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createForFragment(this,
                super.getDefaultViewModelProviderFactory());
    }
}
