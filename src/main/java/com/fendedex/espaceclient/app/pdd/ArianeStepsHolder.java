package com.fendedex.espaceclient.app.pdd;

import com.fendedex.espaceclient.R;

import java.util.ArrayList;

public final class ArianeStepsHolder {
   public final x4.i0_2 navigator;
   public final PddNavigationActions stateHolder;
   public final b1.n1_2<PddRoute> currentStep;
   // Breadcrumb steps as (label, icon) resource pairs
   public final ArrayList steps;

   public ArianeStepsHolder(x4.i0_2 navigator, PddNavigationActions stateHolder) {
      // Starts at LandingRoute, which is not among the four entries of steps.
      b1.r1_2 initialStep = fa.a_2.a1(PddRoute.LandingRoute.INSTANCE);
      this.navigator = navigator;
      this.stateHolder = stateHolder;
      this.currentStep = initialStep;
      // Exactly four pairs, each a string resource and a drawable resource. List order is the step
      // order.
      this.steps = xc.b_2.P(new ul.h_2[]{new ul.h_2<>(R.string.ariane_benef, R.drawable.ic_compte_default), new ul.h_2<>(R.string.ariane_situation1, R.drawable.ic_cible_circle), new ul.h_2<>(R.string.ariane_justificatifs, R.drawable.ic_justificatifs), new ul.h_2<>(R.string.ariane_validation, R.drawable.ic_pouce_bold)});
   }

   public ArianeStepsHolder() {
      throw null;
   }
}
