/*
 * Wires the appointment flow's navigation. One AppointmentNavHost overload wraps
 * AppointmentScaffold in AppTheme and supplies the final confirm action, which hands the six
 * chosen values to ValvaTixActivity as Intent extras. The other overload builds the NavHost graph
 * of Professional, ObriNia, Address and SearchAddress routes on the stepper's navController. Every
 * destination is a small class built per entry and then invoked with the AnimatedContentScope and
 * the back stack entry, so route arguments reach each screen only through that entry.
 */
package com.fendedex.espaceclient.app.psv.appointment

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import tracking.LocalTracker
import com.fendedex.espaceclient.app.psv.appointment.result.ValvaTixActivity
import ui.navigation2.AppTheme

@Composable
fun AppointmentNavHost(activity: AppointmentActivity, route: AppointmentEvent) {
    AppTheme {
        // The scaffold arguments are positional: the permission check, the navigation action and
        // the address detail action, then the confirm lambda and the starting event.
        AppointmentScaffold(
            LocationPermissionCheck(activity),
            ActivityNavigationAction(activity),
            ShowAddressDetailAction(activity),
            { key, name, latitude, longitude, address, obriNia ->
                val intent =
                    Intent(
                        activity,
                        ValvaTixActivity::class.java
                    )

                // The extras are keyed by strings that the result activity reads; the lambda's
                // name goes under speciality_name and the Boolean goes under the last key.
                intent.putExtra("speciality_key", key)
                intent.putExtra("latitude_key", latitude)
                intent.putExtra("longitude_key", longitude)
                intent.putExtra("speciality_name", name)
                intent.putExtra("address_label", address)
                intent.putExtra("point_vision_key", obriNia)

                activity.startActivity(intent)
                // Finishing right after the start removes this activity from the back stack, so
                // Back from the result screen does not return to the search.
                activity.finish()
            },
            route,
        )
    }
}

private const val PROFESSIONAL_ROUTE = "Professional"
private const val ADDRESS_ROUTE = "Address/{SPECIALITY_KEY}/{SPECIALITY_NAME}/{POINT_VISION_SELECTED}"

/**
 * The steps of the search: the speciality, the Point Vision question, the place (GPS or a
 * searched address). An event that already holds the speciality starts at the place, with the
 * event's values as the defaults of that step.
 */
@Composable
fun AppointmentNavHost(
    stepper: AppointmentStepper,
    onBack: () -> Unit,
    onSubmit: (String, String, String) -> Unit,
    onConfirm: (String, String, String, String, String, Boolean) -> Unit,
    answer: AppointmentEvent,
) {
    val tracker = LocalTracker.current
    val context = LocalContext.current
    // An AppointmentPrompt answer starts at ADDRESS_ROUTE without path values, so that step's
    // arguments take the defaults built from the answer; any other answer starts at the
    // professional step.
    NavHost(
        navController = stepper.navController,
        startDestination = if (answer is AppointmentEvent.AppointmentPrompt) ADDRESS_ROUTE else PROFESSIONAL_ROUTE,
    ) {
        composable(PROFESSIONAL_ROUTE) { entry ->
            ProfessionalScreenContent(onSubmit, 0, tracker, answer, onConfirm, stepper)(this, entry)
        }
        composable(
            "ObriNia/{SPECIALITY_KEY}/{SPECIALITY_NAME}",
            arguments = listOf(
                navArgument("SPECIALITY_KEY", SpecialityKeyArgument2),
                navArgument("SPECIALITY_NAME", SpecialityNameArgument2),
            ),
        ) { entry ->
            SpecialityDestination(answer, onConfirm, stepper)(this, entry, currentComposer, 0)
        }
        // For answers that are not an AppointmentPrompt, all three defaults are empty strings.
        composable(
            ADDRESS_ROUTE,
            arguments = listOf(
                navArgument("SPECIALITY_KEY", SpecialityKeyArgument(answer)),
                navArgument("SPECIALITY_NAME", SpecialityNameArgument(answer)),
                navArgument("POINT_VISION_SELECTED", ObriNiaArgument(answer)),
            ),
        ) { entry ->
            AddressNavDestination(stepper, onConfirm, onBack, context)(this, entry)
        }
        // With or without the address that the search field starts from.
        for (route in listOf(
            "SearchAddress/{SPECIALITY_KEY}/{SPECIALITY_NAME}/{DEFAULT_ADDRESS}/{POINT_VISION_SELECTED}",
            "SearchAddress/{SPECIALITY_KEY}/{SPECIALITY_NAME}/{POINT_VISION_SELECTED}",
        )) {
            // Both patterns share this argument list; on the shorter one, DEFAULT_ADDRESS takes
            // its default because the path has no segment for it.
            composable(
                route,
                arguments = listOf(
                    navArgument("SPECIALITY_KEY", StringNavArgRequired),
                    navArgument("SPECIALITY_NAME", StringNavArgRequiredAlt),
                    navArgument("DEFAULT_ADDRESS", StringNavArgEmptyDefault),
                    navArgument("POINT_VISION_SELECTED", BoolNavArgDefaultFalse),
                ),
            ) { entry ->
                AddressSearchNavDestination(onConfirm, tracker)(this, entry)
            }
        }
    }
}
