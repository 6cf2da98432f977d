package com.fendedex.espaceclient.app.home.suivi.demand;

/**
 * Whatever BaseSelteVoFragment.c returns must implement this, or the cast in
 * injectIfNecessary fails.
 */
public interface SelteVoFragmentInjector {
   void injectSelteVoFragment(SelteVoFragment fragment);
}
