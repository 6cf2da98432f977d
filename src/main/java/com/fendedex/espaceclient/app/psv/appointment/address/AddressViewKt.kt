/*
 * Renders the address-choice step of the appointment flow from an AddressState. While the state is
 * idle it shows a progress view, and once ready it shows a scrollable list of choices. AddressView
 * picks the branch. When a Ready state carries a navigateToUserAddress that has not been consumed,
 * AddressView marks it consumed and passes its coordinates and address straight to
 * onAddressConfirmed instead of showing the list. AddressContent builds the choice items, gives
 * each its own remembered loading flag, and sends taps to the caller's callbacks, mostly after an
 * analytics event. A lifecycle observer resets all four flags on every ON_RESUME.
 */
package com.fendedex.espaceclient.app.psv.appointment.address

import app.analytics.provider.AnalyticsTracker
import tracking.LocalAnalyticsTracker
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.model.geocoding.AddressResult
import app.zalreren.views.ProgressWithMessage
import components.SimRacGridItem

/**
 * States other than Idle and Ready fall into the empty else branch and render nothing.
 */
@Composable
fun AddressView(
    state: AddressState,
    onSettingsPermissionRequired: () -> Unit,
    onAddressSelected: (String?) -> Unit = {},
    onAddressConfirmed: (String, String, String) -> Unit = { _, _, _ -> },
    onAroundHomeSelected: (String) -> Unit = {}
) {
    when(state){
        AddressState.Idle ->{
            ProgressWithMessage()
        }
        is AddressState.Ready ->{
            // A pending navigation that has not been consumed wins over the list. The list shows
            // only when there is no event or the event was already handled.
            if(state.navigateToUserAddress == null || state.navigateToUserAddress.consumed) {
                AddressContent(
                    userAddress = state.userAddress,
                    locationAddress = state.locationAddress,
                    requestPositionSettings = state.requestPositionSettings,
                    onSettingsPermissionRequired = onSettingsPermissionRequired,
                    onAddressSelected = onAddressSelected,
                    onAddressConfirmed = onAddressConfirmed,
                    onAroundHomeSelected = onAroundHomeSelected
                )
            }else{
                // Consume the pending navigation event once
                ProgressWithMessage()
                // The flag is set before the callback runs. A later recomposition with the same
                // state object then takes the first branch and shows the list instead of
                // confirming a second time.
                state.navigateToUserAddress.consumed = true
                // The value is read as an AddressResult. Its latitude, longitude and adresse are
                // passed in that order, matching the three String parameters of
                // onAddressConfirmed.
                val data = state.navigateToUserAddress.value as AddressResult

                onAddressConfirmed(
                    data.latitude,
                    data.longitude,
                    data.adresse
                )
            }

        }
        else -> {}
    }
}

/**
 * A null userAddress hides the around-home item, and a null locationAddress hides the
 * current-position item. The analytics parameter defaults to the tracker supplied through
 * LocalAnalyticsTracker.
 */
@Composable
fun AddressContent(
    userAddress: String?,
    locationAddress: AddressResult?,
    requestPositionSettings: Boolean = false,
    onSettingsPermissionRequired: () -> Unit = {},
    onAddressSelected: (String?) -> Unit = {},
    onAddressConfirmed: (String, String, String) -> Unit = { _, _, _ -> },
    onAroundHomeSelected: (String) -> Unit = {},
    analytics: AnalyticsTracker = LocalAnalyticsTracker.current
) {
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
    ) {

        Text(
            text = stringResource(R.string.address_title),
            modifier = Modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth(),
            color = colorResource(id = R.color.mine_shaft_black),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h1
        )

        // Remembering the modifier lets every item reuse one instance across recompositions. Each
        // item is 115dp high, with 24dp horizontal and 8dp vertical padding.
        val itemModifier = remember {
            Modifier.padding(horizontal = 24.dp, vertical = 8.dp).height(115.dp)
        }

        //Around home
        val (loading, setLoading) = remember { mutableStateOf(false) }

        // The item is marked selected when the home text equals the located address text. For
        // example, if both are "1 rue A", isSelected is true and the current-position item below
        // is skipped.
        userAddress?.let { homeAddress ->
            SimRacGridItem(
                title = stringResource(R.string.around_home, homeAddress),
                modifier = itemModifier,
                onClick = {
                    analytics.track("Autour_de_mon_domicile")
                    onAroundHomeSelected(homeAddress)
                },
                loading = loading,
                setLoading = setLoading,
                isSelected = userAddress == locationAddress?.adresse,
                iconRes = painterResource(R.drawable.ic_crayon),
                onItemSelected = {
                    onAddressSelected(userAddress)
                },
                isDisabled = false
            )
        }

        //Current position
        val (locationSelected, setLocationSelected) = remember { mutableStateOf(false) }

        locationAddress?.let { currentAddress ->
            if(userAddress != currentAddress.adresse) {
                SimRacGridItem(
                    title = stringResource(
                        R.string.current_position,
                        currentAddress.adresse
                    ),
                    modifier = itemModifier,
                    onClick = {
                        analytics.track("Se_geolocaliser")
                        onAddressConfirmed(
                            currentAddress.latitude,
                            currentAddress.longitude,
                            currentAddress.adresse
                        )
                    },
                    loading = locationSelected,
                    setLoading = setLocationSelected,
                    isSelected = true,
                    iconRes = painterResource(R.drawable.ic_crayon),
                    onItemSelected = {
                        onAddressSelected(currentAddress.adresse)
                    },
                    isDisabled = false
                )
            }
        }
        // Request Position Settings
        val (settingsLoading, setSettingsLoading) = remember { mutableStateOf(false) }
        // The settings item passes onSettingsPermissionRequired directly as its click handler and
        // sends no analytics event.
        if(requestPositionSettings){
            SimRacGridItem(
                title = stringResource(R.string.localize_action),
                modifier = itemModifier,
                onClick = onSettingsPermissionRequired,
                loading = settingsLoading,
                setLoading = setSettingsLoading,
                isDisabled = false
            )
        }

        //Search address
        val (loadingAnotherAddress, setLoadingAnotherAddress) = remember { mutableStateOf(false) }

        // This item is always shown. Passing null to onAddressSelected tells the caller it came
        // from here rather than from an item that carries an address.
        SimRacGridItem(
            title = stringResource(R.string.around_another_address),
            modifier = itemModifier,
            onClick = {
                analytics.track("A_une_autre_adresse")
                onAddressSelected(null)
            },
            loading = loadingAnotherAddress,
            setLoading = setLoadingAnotherAddress,
            isDisabled = false
        )


        //Lifecycle DisposableEffect
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // With the Unit key, the observer is added once when the content enters composition and is
        // not re-added on recomposition. It captures the lifecycle read just above at that moment.
        DisposableEffect(Unit) {
            // Clears the loading indicators when the screen comes back
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    // All four setters are reset on resume, whichever item started loading, so no
                    // spinner is left running when the user returns.
                    setLoadingAnotherAddress(false)
                    setLocationSelected(false)
                    // This setLoading belongs to the around-home item.
                    setLoading(false)
                    setSettingsLoading(false)
                }
            }

            lifecycle.addObserver(observer)

            onDispose {
                // Removing the observer on dispose stops it from outliving the composable and
                // calling setters of state that has been discarded.
                lifecycle.removeObserver(observer)
            }
        }


    }
}
