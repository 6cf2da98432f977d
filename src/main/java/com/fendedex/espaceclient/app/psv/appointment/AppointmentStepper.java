package com.fendedex.espaceclient.app.psv.appointment;

import b1.n1_2;

import com.fendedex.espaceclient.R;

import java.util.ArrayList;

import kotlin.Pair;

/**
 * Holds the navigation controller, the navigator, the current step state and the ordered step
 * labels and icons.
 */
public final class AppointmentStepper {

    //<editor-fold desc="Fields">
    public final x4.i0_2 navController;

    public final AppointmentNavigator navigator;

    public final n1_2<AppointmentStep> state;

    public final ArrayList steps;
    //</editor-fold>

    public AppointmentStepper(x4.i0_2 navController, AppointmentNavigator appointmentNavigator) {
        this.navController = navController;
        this.navigator = appointmentNavigator;
        this.state = fa.a_2.a1(AppointmentStep.InitialAppointmentStep.instance);
        // Three steps in display order: professional, address, list. Each pair holds a string
        // resource id first, then a drawable id.
        this.steps = xc.b_2.P(new Pair[]{new Pair<>(Integer.valueOf(R.string.ariane_professional), Integer.valueOf(R.drawable.ic_professional)), new Pair<>(Integer.valueOf(R.string.ariane_address), Integer.valueOf(R.drawable.ic_address)), new Pair<>(Integer.valueOf(R.string.ariane_list), Integer.valueOf(R.drawable.ic_validate))});
    }

    public AppointmentStepper() {
        throw null;
    }
}
