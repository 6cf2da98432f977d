package com.fendedex.espaceclient.app.pdd;

import b1.v0_2;

/**
 * Stateless implementation of v0_2 whose d has no effect.
 */
public final class NoOpPddActionC implements v0_2 {
   @Override
   public final void d() {}
}
