/*
 * Hilt base for HomeCompteLegalNoticeCguFragment. It lazily builds one FragmentComponentManager,
 * wraps the fragment's context for getContext and for inflation, sends ViewModel creation through
 * a Hilt factory, and injects the fragment through LegalNoticeCguInjector on attach. Both onAttach
 * overloads call ensureContextWrapper before injecting, and the wrapper and the injected flag are
 * kept across later attaches.
 */
package legalnotice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.fendedex.espaceclient.app.home.compte.legalnotice.cgu.HomeCompteLegalNoticeCguFragment;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


import app.viewmodel.hilt.HiltViewModelFactories;

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
   public ContextWrapper contextWrapper;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean hasParentContext;
   public boolean injected = false;

   public HiltBaseFragment() {
   }

   public HiltBaseFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field lets readers skip the lock once it is set, and
      // the second check under componentLock stops two threads from each building a manager.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Returns null only while no host context exists and hasParentContext is false. With the
      // flag set, the cached wrapper is returned even after the host context is gone.
      if (super.getContext() == null && !this.hasParentContext) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // A wrapper from an earlier attach must belong to the same activity, otherwise checkState
      // throws IllegalStateException.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      // Inject only on the first attach.
      if (!this.injected) {
         // The flag is set before injecting. The cast that follows requires the concrete fragment
         // to be HomeCompteLegalNoticeCguFragment and the component to implement
         // LegalNoticeCguInjector.
         this.injected = true;
         ((LegalNoticeCguInjector) this.generatedComponent()).injectCguFragment((HomeCompteLegalNoticeCguFragment) this);
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((LegalNoticeCguInjector) this.generatedComponent()).injectCguFragment((HomeCompteLegalNoticeCguFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater with a Hilt context wrapper, so views inflated for this fragment get
      // that wrapper as their context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void ensureContextWrapper() {
      // Built only once, so later attaches reuse the first wrapper, which onAttach(Activity)
      // checks against the new activity.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }
}
