/*
 * Renders the address search step. It reads three required route values from the back stack entry,
 * binds an AddressSearchViewModel from the current store owner, and feeds that model's state to
 * AddressSearchView. Typed text goes to the view model through AddressSearchQueryHandler. A chosen
 * suggestion goes to onAddressConfirmed through OnSuggestionSelected, together with the three
 * route values.
 */
package com.fendedex.espaceclient.app.psv.appointment

import addresssearch.AddressSearchView
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.collectAsState
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.psv.appointment.addresssearch.AddressSearchViewModel

class AddressSearchScreenContent(
    private val onAddressConfirmed: (
        String,
        String,
        String,
        String,
        String,
        Boolean
    ) -> Unit
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        navEntry: NavBackStackEntry
    ) {
        // Each of the three arguments must be present, because the !! throws NullPointerException
        // when the entry lacks one.
        val specialityKey = navEntry.arguments?.getString("SPECIALITY_KEY")!!
        val specialityName = navEntry.arguments?.getString("SPECIALITY_NAME")!!
        val obriNiaSelected = navEntry.arguments?.getString("POINT_VISION_SELECTED")!!

        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

        // The view model comes from the owner that the composition provides, so recompositions
        // reuse one instance.
        val viewModel = hiltViewModel<AddressSearchViewModel>(viewModelStoreOwner)

        val state by viewModel.state.collectAsState()
        val onStateChange = AddressSearchQueryHandler(viewModel)

        // Keyed on the callback and the three route values, so the selection handler keeps one
        // instance until one of them changes.
        val onConfirm = remember(
            onAddressConfirmed, specialityKey, specialityName, obriNiaSelected
        ) {
            OnSuggestionSelected(onAddressConfirmed, specialityKey, specialityName, obriNiaSelected)
        }

        AddressSearchView(
            state = state,
            titleScreen = R.string.add_address_title,
            renderIcon = R.drawable.ic_position,
            onTextChange = onStateChange,
            onSelect = onConfirm,
        )
    }
}
