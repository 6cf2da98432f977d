package com.fendedex.espaceclient.app.psv.appointment

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import com.fendedex.espaceclient.app.ui.view.TopBar

/**
 * The appointment search screen: shows the steps under their breadcrumb; the address step asks
 * for the location permission each time it starts.
 */
@Composable
fun AppointmentScaffold(
    onLocationPermission: () -> Unit,
    onBack: () -> Unit,
    onSubmit: (String, String, String) -> Unit,
    onConfirm: (String, String, String, String, String, Boolean) -> Unit,
    route: AppointmentEvent,
) {
    val navController = rememberNavController()
    val stepper = remember(navController) { AppointmentStepper(navController, AppointmentNavigator(navController)) }
    Scaffold(topBar = { TopBar(onBackClick = onBack, showActions = false) }) { padding ->
        AppointmentContent(padding, stepper, onLocationPermission, onSubmit, onConfirm, route)
    }
}
