/*
 * Hilt base class for the session-count sheet. It supplies a context wrapped in the fragment
 * component, builds that component lazily, and routes default view models through Hilt's factory.
 * Both onAttach overloads create the wrapper and then inject. The injected flag stops a second
 * attach from injecting again. getContext and onGetLayoutInflater hand out wrapped contexts, so
 * inflated views and lookups see the component.
 */
package snr;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fendedex.espaceclient.app.demande.snr.seance.NombreSeanceBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.viewmodel.hilt.HiltViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of the session-count sheet: it wraps the context in the fragment component and
 * injects the sheet once.
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked creation in generatedComponent hands a fully built manager to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    /**
     * Set together with the wrapper; when true, getContext keeps returning the wrapper after the
     * fragment loses its own context.
     */
    public boolean fallbackContext;

    public boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // getContext reaches this point with a null super context only when fallbackContext is
            // true, and fallbackContext is set only alongside the wrapper, so creation always sees
            // a real context.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private void inject() {
        // The flag is set before injecting, so a repeat attach never injects twice, and the cast
        // lets only a NombreSeanceBottomSheetFragment be injected.
        if (!injected) {
            injected = true;
            ((NombreSeanceBottomSheetInjector) generatedComponent())
                    .injectNombreSeanceBottomSheetFragment((NombreSeanceBottomSheetFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On a repeat attach, the existing wrapper must belong to the same activity; a different
        // activity fails this check with IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater's context anew instead of reusing contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !fallbackContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's factory builder, so this fragment's view models
        // are created through Hilt.
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
