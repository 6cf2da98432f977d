/*
 * Registers, at construction, a listener that calls inject when a context arrives. The injected
 * flag lets inject run only once, and the cast requires this instance to be an
 * AppointmentActivity.
 */
package com.fendedex.espaceclient.app.psv.appointment;

import base.BaseActivity;

public abstract class AppointmentBaseActivity extends BaseActivity {

    public boolean injected = false;

    public AppointmentBaseActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AppointmentActivityInjector) generatedComponent()).inject((AppointmentActivity) this);
    }
}
