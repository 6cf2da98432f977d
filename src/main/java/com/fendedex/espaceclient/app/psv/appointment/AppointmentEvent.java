/*
 * Events the appointment flow can emit: a dismiss signal shared as one instance, a message
 * carrying a title, text and action label, and a prompt carrying a title, text and whether it may
 * be dismissed.
 */
package com.fendedex.espaceclient.app.psv.appointment;

public interface AppointmentEvent {

    //<editor-fold desc="Public Types">

    public static final class AppointmentDismiss implements AppointmentEvent {

        /**
         * It carries no data, so this single shared instance stands for every dismiss event.
         */
        public static final AppointmentDismiss instance = new AppointmentDismiss();
    }

    public static final class AppointmentMessage implements AppointmentEvent {

        public final String actionLabel;

        public final String message;

        public final String title;

        public AppointmentMessage(String title, String message, String actionLabel) {
            this.title = title;
            this.message = message;
            this.actionLabel = actionLabel;
        }
    }

    public static final class AppointmentPrompt implements AppointmentEvent {

        public final boolean dismissible;

        public final String message;

        public final String title;

        public AppointmentPrompt(String title, String message, boolean dismissible) {
            this.title = title;
            this.message = message;
            this.dismissible = dismissible;
        }
    }
}
