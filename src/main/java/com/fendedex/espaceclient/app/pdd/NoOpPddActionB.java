package com.fendedex.espaceclient.app.pdd;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Stateless implementation of DisposableEffectResult whose dispose has no effect.
 */
public final class NoOpPddActionB implements DisposableEffectResult {
   @Override
   public final void dispose() {}
}
