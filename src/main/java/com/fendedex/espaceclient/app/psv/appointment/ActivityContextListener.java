/*
 * Bridges the context-available callback to AppointmentBaseActivity.inject; the activity registers
 * one in its constructor, and the context argument is ignored.
 */
package com.fendedex.espaceclient.app.psv.appointment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final AppointmentBaseActivity activity;

    public ActivityContextListener(AppointmentBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
