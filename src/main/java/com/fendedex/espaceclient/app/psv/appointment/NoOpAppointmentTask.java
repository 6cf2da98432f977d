/*
 * Compose effect result whose dispose does nothing, so leaving composition changes no state.
 */
package com.fendedex.espaceclient.app.psv.appointment;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpAppointmentTask implements DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
