/*
 * Declares a string navigation argument whose default is the prompt's message when the event is an
 * AppointmentPrompt, and an empty string for any other event.
 */
package com.fendedex.espaceclient.app.psv.appointment

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal class AddressNavArgument(
    private val argument: AppointmentEvent
) : (NavArgumentBuilder) -> Unit {

    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.defaultValue = if (argument is AppointmentEvent.AppointmentPrompt) argument.message else ""
    }
}
