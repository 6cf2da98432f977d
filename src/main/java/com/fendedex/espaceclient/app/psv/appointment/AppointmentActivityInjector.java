/*
 * AppointmentBaseActivity casts its generated component to this type to inject
 * AppointmentActivity.
 */
package com.fendedex.espaceclient.app.psv.appointment;

public interface AppointmentActivityInjector {

    //<editor-fold desc="Public Methods">
    void inject(AppointmentActivity appointmentActivity);


    //</editor-fold>
}
