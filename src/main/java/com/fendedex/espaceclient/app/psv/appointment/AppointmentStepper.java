/*
 * Holds the appointment flow's navigation objects, the current step as Compose state starting at
 * the initial step, and the fixed list of step labels with their icons.
 */
package com.fendedex.espaceclient.app.psv.appointment;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.navigation.NavHostController;

import com.fendedex.espaceclient.R;

import java.util.ArrayList;

import kotlin.Pair;

public final class AppointmentStepper {

    //<editor-fold desc="Fields">
    public final NavHostController navController;

    public final AppointmentNavigator navigator;

    public final MutableState<AppointmentStep> state;

    public final ArrayList steps;
    //</editor-fold>

    public AppointmentStepper(NavHostController navController, AppointmentNavigator appointmentNavigator) {
        this.navController = navController;
        this.navigator = appointmentNavigator;
        // Structural equality means writing an equal step does not notify readers. The initial
        // step has no equals override, so it compares by identity.
        this.state = SnapshotStateKt.mutableStateOf(AppointmentStep.InitialAppointmentStep.instance, SnapshotStateKt.structuralEqualityPolicy());
        // Three (string resource, drawable resource) pairs in display order: professional,
        // address, list.
        this.steps = kotlin.collections.CollectionsKt.arrayListOf(new Pair[]{new Pair<>(Integer.valueOf(R.string.ariane_professional), Integer.valueOf(R.drawable.ic_professional)), new Pair<>(Integer.valueOf(R.string.ariane_address), Integer.valueOf(R.drawable.ic_address)), new Pair<>(Integer.valueOf(R.string.ariane_list), Integer.valueOf(R.drawable.ic_validate))});
    }

    public AppointmentStepper() {
        throw null;
    }
}
