package com.fendedex.espaceclient.app.home.suivi.demand;

import b1.v0_2;

/**
 * Stateless implementation of v0_2 whose d has no effect, for callers that need an instance but
 * have nothing to do.
 */
public final class NoOpDemandAction implements v0_2 {
   @Override
   public final void d() {}
}
