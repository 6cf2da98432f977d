package com.fendedex.espaceclient.app.home.suivi.demand;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Stateless implementation of DisposableEffectResult whose dispose has no effect, for callers that need an instance but
 * have nothing to do.
 */
public final class NoOpDemandAction implements DisposableEffectResult {
   @Override
   public final void dispose() {}
}
