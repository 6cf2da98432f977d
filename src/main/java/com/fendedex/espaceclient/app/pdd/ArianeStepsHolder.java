/*
 * Holds the state of a four-step flow: the navigation controller and actions it was given, the
 * current route starting at LandingRoute, the current screen starting at Main, and a fixed list of
 * step resources. Both states use structural equality, so setting an equal value is not seen as a
 * change.
 */
package com.fendedex.espaceclient.app.pdd;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.navigation.NavHostController;

import com.fendedex.espaceclient.R;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class ArianeStepsHolder {
   public final NavHostController navigator;
   public final PddNavigationActions stateHolder;
   public final MutableState<PddRoute> currentStep;
   // Breadcrumb steps as (label, icon) resource pairs
   public final ArrayList<Pair<Integer, Integer>> steps;
   public final MutableState<PddScreen> currentScreen = SnapshotStateKt.mutableStateOf(PddScreen.Main.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());

   public ArianeStepsHolder(NavHostController navigator, PddNavigationActions stateHolder) {
      MutableState<PddRoute> initialStep = SnapshotStateKt.mutableStateOf(PddRoute.LandingRoute.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
      this.navigator = navigator;
      this.stateHolder = stateHolder;
      this.currentStep = initialStep;
      // List order sets the step index: 0 ariane_benef, 1 ariane_situation1, 2
      // ariane_justificatifs, 3 ariane_validation.
      this.steps = CollectionsKt.arrayListOf(new Pair[]{new Pair<>(R.string.ariane_benef, R.drawable.ic_compte_default), new Pair<>(R.string.ariane_situation1, R.drawable.ic_cible_circle), new Pair<>(R.string.ariane_justificatifs, R.drawable.ic_justificatifs), new Pair<>(R.string.ariane_validation, R.drawable.ic_pouce_bold)});
   }

   /**
    * Unusable: throw null raises a NullPointerException, so instances come only from the
    * two-argument constructor.
    */
   public ArianeStepsHolder() {
      throw null;
   }

   public NavHostController getNavController() {
      return navigator;
   }

   public PddNavigationActions getNavigationActions() {
      return stateHolder;
   }

   /**
    * Only currentScreen changes; the route and the navigation controller stay as they are.
    */
   public void showConfirmation() {
      currentScreen.setValue(PddScreen.Confirmation.INSTANCE);
   }
}
