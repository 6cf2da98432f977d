/*
 * Shows the professional selection step. It binds a ProfessionalViewModel from the current store
 * owner, reports the screen once through ScreenTrackingEffect, and renders ProfessionalSection
 * with the Ready state. The section receives three handlers: AppointmentProfessionalsHandler with
 * the tracker and view model, AppointmentKeyHandler with the starting event, the six-value
 * callback and the stepper, and ProfessionalSelectionHandler around the three-string callback.
 */
package com.fendedex.espaceclient.app.psv.appointment

import app.analytics.provider.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.collectAsState
import com.fendedex.espaceclient.app.psv.appointment.professional.ProfessionalSection
import com.fendedex.espaceclient.app.psv.appointment.professional.ProfessionalViewModel
import com.fendedex.espaceclient.app.psv.appointment.professional.ProfessionalViewState

class ProfessionalScreenContent(
    private val onProfessionalSelected: (String, String, String) -> Unit,
    flags: Int,
    private val professionalFilter: AnalyticsTracker,
    private val route: AppointmentEvent,
    private val onAddressNavigate: (
        String,
        String,
        String,
        String,
        String,
        Boolean
    ) -> Unit,
    private val navigationHandler: AppointmentStepper
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        navEntry: NavBackStackEntry
    ) {
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        val safeViewModelStoreOwner = viewModelStoreOwner ?: throw IllegalStateException(
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        )
        val viewModel = hiltViewModel<ProfessionalViewModel>(safeViewModelStoreOwner)
        val viewState = viewModel.uiState.collectAsState()

        // Keyed on Unit, the tracking effect runs once each time this destination enters
        // composition, not on recompositions.
        LaunchedEffect(Unit, ScreenTrackingEffect(navEntry, professionalFilter))

        // Only the Ready state is expected here; any other state makes this cast throw
        // ClassCastException.
        val state = viewState.value as ProfessionalViewState.Ready

        val handler = AppointmentProfessionalsHandler(professionalFilter, viewModel)
        val onContinue = AppointmentKeyHandler(route, onAddressNavigate, navigationHandler)

        val onProfessionalSelected = onProfessionalSelected
        // Remembered against the callback, so ProfessionalSection gets the same handler instance
        // across recompositions.
        val onSelect = remember(onProfessionalSelected) {
            ProfessionalSelectionHandler(onProfessionalSelected)
        }

        ProfessionalSection(
            state, handler, onContinue, onSelect
        )
    }
}
