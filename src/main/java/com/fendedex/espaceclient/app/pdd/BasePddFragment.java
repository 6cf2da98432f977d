/*
 * Gives PDDFragment subclasses Hilt injection: the inflater and context go through
 * FragmentComponentManager wrappers tied to this fragment, and the first attach triggers a single
 * injection through PddFragmentInjector. The wrapper and the get-context-fix flag are created
 * together on first need and shared by getContext and both attach paths.
 */
package com.fendedex.espaceclient.app.pdd;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;

public abstract class BasePddFragment extends BaseFragment {
   public ContextWrapper componentManager;
   public boolean disableGetContextFix;
   public boolean injected = false;

   private void initializeComponentContext() {
      if (this.componentManager == null) {
         this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater with a fragment-bound wrapper makes views inflated here see the
      // wrapped context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Context getContext() {
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentManager;
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentManager;
      boolean sameContext;
      // A null wrapper means this is the first attach; otherwise the activity found inside the
      // wrapper must be the very same instance, compared by identity.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         sameContext = true;
      } else {
         sameContext = false;
      }

      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.injectIfNecessary();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.injectIfNecessary();
   }

   @Override
   public final void injectIfNecessary() {
      // The flag is set before injecting, so a re-entrant or later call skips injection.
      if (!this.injected) {
         this.injected = true;
         ((PddFragmentInjector)this.c()).injectPddFragment((PDDFragment)this);
      }

   }
}
