package com.fendedex.espaceclient.app.psv.appointment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.currentBackStackEntryAsState

import breadcrumb.Breadcrumb

/**
 * Body that takes PaddingValues and lays out a column with the breadcrumb above
 * AppointmentNavHost.
 */
@Composable
fun AppointmentContent(
    padding: PaddingValues,
    viewModel: AppointmentStepper,
    onBack: () -> Unit,
    onSubmit: (String, String, String) -> Unit,
    onConfirm: (String, String, String, String, String, Boolean) -> Unit,
    answer: AppointmentEvent,
) {
    // Only the top and bottom insets are applied; start and end are ignored.
    Column(
        modifier = Modifier.fillMaxSize()
            .padding(top = padding.calculateTopPadding(), bottom = padding.calculateBottomPadding())
    ) {
        // viewModel.steps is read once; later compositions reuse the same list, which
        // BreadcrumbStepsInitializer rewrites in place.
        @Suppress("UNCHECKED_CAST")
        val steps = remember { viewModel.steps as List<Pair<Int, Int>> }
        // The current step is recomputed whenever the back stack entry changes.
        val backStackEntry by viewModel.navController.currentBackStackEntryAsState()
        val currentStep by remember(backStackEntry) { derivedStateOf(BreadcrumbStepsInitializer(viewModel)) }

        Breadcrumb(Modifier.padding(top = 32.dp), steps, currentStep)

        AppointmentNavHost(viewModel, onBack, onSubmit, onConfirm, answer)
    }
}
