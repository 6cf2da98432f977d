package com.fendedex.espaceclient.app.pdd;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Stateless implementation of DisposableEffectResult whose dispose has no effect.
 */
public final class NoOpPddActionC implements DisposableEffectResult {
   @Override
   public final void dispose() {}
}
