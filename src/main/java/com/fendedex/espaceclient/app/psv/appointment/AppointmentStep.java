/*
 * Steps of the appointment flow; only the initial step exists here, as one shared instance.
 */
package com.fendedex.espaceclient.app.psv.appointment;

public interface AppointmentStep {

    //<editor-fold desc="Public Types">

    public static final class InitialAppointmentStep implements AppointmentStep {

        public static final InitialAppointmentStep instance = new InitialAppointmentStep();
    }
}
