/*
 * BasePddFragment injects each PDDFragment through whatever object implements this.
 */
package com.fendedex.espaceclient.app.pdd;

public interface PddFragmentInjector {
   void injectPddFragment(PDDFragment fragment);
}
