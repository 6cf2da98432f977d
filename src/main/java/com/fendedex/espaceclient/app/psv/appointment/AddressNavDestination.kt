/*
 * Renders the address step of the appointment flow. It reads the speciality key, speciality name
 * and point-vision choice from the back stack entry, gets an AddressViewModel through Hilt and
 * passes its collected state to AddressView. Each view callback is wrapped in a small action
 * object: picking an address goes through the stepper's dependencies, and confirming goes to
 * onSubmit. Choosing around home launches a GPS coordinate search in the view model's scope. A
 * disposable effect built from the entry, onBack and the view model is tied to this destination's
 * time in composition.
 */
package com.fendedex.espaceclient.app.psv.appointment

import androidx.compose.animation.AnimatedContentScope
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import com.fendedex.espaceclient.app.psv.appointment.address.AddressView
import com.fendedex.espaceclient.app.psv.appointment.address.AddressViewModel
import com.fendedex.espaceclient.app.psv.appointment.address.SearchUserGpsCoordinateCoroutine
import kotlinx.coroutines.launch

internal class AddressNavDestination(
    private val dependencies: AppointmentStepper,
    private val onSubmit: (String, String, String, String, String, Boolean) -> Unit,
    private val onBack: () -> Unit,
    private val context: Context
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // The !! on each of these three reads throws a NullPointerException if the bundle is null
        // or the key is absent, so every route into this step must carry all three values.
        val selectedSpeciality = navBackStackEntry.arguments?.getString("SPECIALITY_KEY")!!
        val specialityName = navBackStackEntry.arguments?.getString("SPECIALITY_NAME")!!
        val idChoice = navBackStackEntry.arguments?.getString("POINT_VISION_SELECTED")!!
        val sharedViewModel: AddressViewModel = hiltViewModel()
        val state = sharedViewModel.state.collectAsState()
        // Because the key is Unit, the effect is set up once when the destination enters
        // composition and disposed when it leaves, not on each recomposition.
        DisposableEffect(Unit, AddressDisposableEffect(navBackStackEntry, onBack, sharedViewModel))
        val onOpenSettings = OpenAppSettingsAction(context)
        // remember keeps the same action instance across recompositions until one of the four keys
        // changes, so AddressView is not handed a new callback on every frame.
        val onSelectAddress = remember(dependencies, selectedSpeciality, specialityName, idChoice) {
            AddressSelectionAction(
                dependencies,
                selectedSpeciality,
                specialityName,
                idChoice
            )
        }
        // This uses the same caching as above, keyed on onSubmit instead of the stepper, so a new
        // submit callback from the host rebuilds the handler.
        val onSelectGeo = remember(onSubmit, selectedSpeciality, specialityName, idChoice) {
            AddressSelectionHandler(
                onSubmit,
                selectedSpeciality,
                specialityName,
                idChoice
            )
        }
        // The around-home lambda runs in viewModelScope, so the GPS search survives recomposition
        // and is cancelled only when the view model is cleared.
        AddressView(
            state = state.value,
            onSettingsPermissionRequired = onOpenSettings,
            onAddressSelected = onSelectAddress,
            onAddressConfirmed = onSelectGeo,
            onAroundHomeSelected = {
                sharedViewModel.viewModelScope.launch { SearchUserGpsCoordinateCoroutine(sharedViewModel, it)() }
            }
        )
    }
}
