/*
 * Renders the address search step. It reads the speciality key, speciality name, default address
 * and point-vision choice from the back stack entry, collects AddressSearchViewModel state and
 * shows it in AddressSearchView with the edit-address title and the ic_crayon icon. Each text
 * change launches a suggestion fetch on the view model. A picked suggestion is sent to onConfirm
 * together with the stored arguments. While the screen is shown, an AppointmentNavObserver built
 * from the analytics tracker follows the entry's lifecycle.
 */
package com.fendedex.espaceclient.app.psv.appointment

import androidx.compose.animation.AnimatedContentScope
import addresssearch.AddressSearchView
import app.analytics.provider.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.psv.appointment.addresssearch.AddressSearchViewModel

internal class AddressSearchNavDestination(
    private val onConfirm: (String, String, String, String, String, Boolean) -> Unit,
    private val observerOwner: AnalyticsTracker
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        //region val 
        val data = navBackStackEntry.arguments
        // All four arguments are required here: a null bundle or a missing key makes !! throw
        // during composition.
        val specialityKey = data?.getString("SPECIALITY_KEY")!!
        val specialityName = data?.getString("SPECIALITY_NAME")!!
        val defaultAddress = data?.getString("DEFAULT_ADDRESS")!!
        val choice = data?.getString("POINT_VISION_SELECTED")!!
        // hiltViewModel scopes the view model to this back stack entry, so its state survives
        // recomposition for as long as the entry stays on the stack.
        val viewModel: AddressSearchViewModel = hiltViewModel()
        val state = viewModel.state.collectAsState()
        //endregion val 
        //region DisposableEffect 
        DisposableEffect(Unit) {
            // The observer joins the back stack entry's lifecycle and is removed when this
            // composition leaves.
            val observer = AppointmentNavObserver(observerOwner)
            navBackStackEntry.lifecycle.addObserver(observer)
            onDispose { navBackStackEntry.lifecycle.removeObserver(observer) }
        }
        //endregion DisposableEffect 
        //region AddressSearchView 
        AddressSearchView(
            state = state.value,
            defaultAddress = defaultAddress,
            titleScreen = R.string.edit_address_title,
            renderIcon = R.drawable.ic_crayon,
            onTextChange =
            FetchSuggestionsAction(viewModel),
            onSelect =
            remember(onConfirm, specialityKey, specialityName, choice) {
                // The choice string is kept as it is and becomes a Boolean only when a suggestion
                // is picked. remember rebuilds this handler only when one of its four inputs
                // changes.
                OnSuggestionSelected(onConfirm, specialityKey, specialityName, choice)
            }
        )
        //endregion AddressSearchView 
    }
}
