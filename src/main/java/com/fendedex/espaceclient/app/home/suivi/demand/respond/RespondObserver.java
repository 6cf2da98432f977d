/*
 * Runs the given action whenever the observed lifecycle reports ON_CREATE and ignores every other
 * event.
 */
package com.fendedex.espaceclient.app.home.suivi.demand.respond;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class RespondObserver implements LifecycleEventObserver {
   /**
    * The observer stays registered after running; removing it is left to whoever added it.
    */
   public final Function0<Unit> action;

   public RespondObserver(Function0<Unit> action) {
      this.action = action;
   }

   @Override
   public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      if (event == Lifecycle.Event.ON_CREATE) {
         this.action.invoke();
      }

   }
}
