/*
 * Base for a Hilt-injected bottom sheet. On first attach it wraps the host context, lazily builds
 * the fragment component and has it inject the sheet. It also sends getContext, inflation and view
 * model creation through Hilt. componentContext, hasBaseContext, injected and componentManager
 * carry state between lifecycle calls. Subclasses must be MailBottomSheetFragment, because attach
 * casts this to that type.
 */
package app.mail.edit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import app.viewmodel.hilt.HiltViewModelFactories;

public abstract class HiltBottomSheetBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * The field is volatile so the double-checked creation in generatedComponent publishes a fully
     * built manager to any thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public boolean hasBaseContext;
    public boolean injected = false;
    public final Object lock = new Object();

    /**
     * Builds the wrapper once; hasBaseContext is read in the same step, so it only matters once
     * componentContext exists.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach, both the super context and the flag are empty, giving null. After detach
        // with the fix disabled, the flag is true and the old wrapper is still returned.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // A second attach to a different activity than the wrapper's throws IllegalStateException,
        // since the wrapper would still point at the old host.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // AndroidX onAttach(Context) calls this overload too, so the injected flag keeps injection
        // to a single run per instance.
        if (!this.injected) {
            this.injected = true;
            BottomSheetInjector injector = (BottomSheetInjector) generatedComponent();
            MailBottomSheetFragment fragment = (MailBottomSheetFragment) this;
            injector.injectSheet();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a Hilt wrapper gives views inflated here a context tied to
        // this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            BottomSheetInjector injector = (BottomSheetInjector) generatedComponent();
            MailBottomSheetFragment fragment = (MailBottomSheetFragment) this;
            injector.injectSheet();
        }
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory, androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles Hilt view models for this fragment and falls back to the default
        // factory otherwise.
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
