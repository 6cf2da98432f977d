/*
 * Sets the default of a string route argument to the event's title when the event is an
 * AppointmentPrompt, and to an empty string otherwise.
 */
package com.fendedex.espaceclient.app.psv.appointment

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class SpecialityKeyArgument(private val route: AppointmentEvent) :
    Function1<NavArgumentBuilder, Unit> {

    override fun invoke(p1: NavArgumentBuilder) {
        val builder = p1
        builder.type = NavType.StringType

        val value = if (this.route is AppointmentEvent.AppointmentPrompt) {
            this.route.title
        } else {
            ""
        }

        builder.defaultValue = value
    }
}
