/*
 * Plain AndroidX fragment base that lazily creates a Hilt fragment component, wraps its context
 * and injects itself through CaptureFragmentInjector once on attach. generatedComponent builds the
 * FragmentComponentManager under double-checked locking. Each onAttach overload calls
 * ensureContextWrapper before it casts the component. getContext returns the wrapper built there,
 * while onGetLayoutInflater wraps the inflater separately.
 */
package app.capture.hilt;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import app.viewmodel.hilt.HiltViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.fendedex.espaceclient.app.documentscan.capture.GeniusCaptureFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;


/**
 * Base Hilt do [GeniusCaptureFragment]: envolve o contexto e injeta o fragment no attach.
 */
public abstract class HiltCaptureFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the double-checked creation in generatedComponent gives other threads a
     * fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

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

    /**
     * Built the first time it is needed and then kept, so every later getContext call returns the
     * same instance.
     */
    public ContextWrapper contextWrapper;

    public boolean contextReady;

    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            // The flag is read only here, together with the first wrapper creation.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createForFragment(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // If a wrapper already exists, it must belong to this same activity; a re-attach to a
        // different activity fails this check.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not " +
                        "be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            // Set before the injection call, so a failure inside that call is not retried on a
            // later attach.
            injected = true;
            CaptureFragmentInjector injector = (CaptureFragmentInjector) generatedComponent();
            // The cast requires the concrete subclass to be GeniusCaptureFragment; any other
            // subclass fails here with ClassCastException.
            injector.injectCaptureFragment(
                    (GeniusCaptureFragment) HiltCaptureFragment.this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach(context) can route to onAttach(Activity), so injection may already be
        // done by the time this overload checks the flag.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            CaptureFragmentInjector injector = (CaptureFragmentInjector) generatedComponent();
            injector.injectCaptureFragment(
                    (GeniusCaptureFragment) HiltCaptureFragment.this);
        }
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

    public HiltCaptureFragment() {
        super();
    }

    /**
     * Passes the layout id to Fragment, which inflates it in its default onCreateView.
     */
    public HiltCaptureFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
