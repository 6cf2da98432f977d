package com.fendedex.espaceclient.app.psv.appointment

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class ObriNiaArgument(private val route: AppointmentEvent) :
    Function1<NavArgumentBuilder, Unit> {

    override fun invoke(p1: NavArgumentBuilder) {
        val builder = p1
        builder.type = NavType.StringType

        // The argument is a string type, so obriNia is stored as its toString() text;
        // non-Appointment routes get an empty string.
        val value = if (this.route is AppointmentEvent.AppointmentPrompt) {
            this.route.dismissible.toString()
        } else {
            ""
        }

        builder.defaultValue = value
    }
}
