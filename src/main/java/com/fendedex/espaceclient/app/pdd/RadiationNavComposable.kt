/*
 * Shows the beneficiary screen with the radiation view model's state for one back stack entry. It
 * reads the beneficiaryId argument and attaches a radiation lifecycle effect for that id. It also
 * passes the host's input handler and two back actions to the screen.
 */
package com.fendedex.espaceclient.app.pdd

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.fendedex.espaceclient.app.pdd.confirmation.radiation.RadiationViewModel
import com.fendedex.espaceclient.app.pdd.beneficiaire.BeneficiaryScreen

@Composable
fun RadiationNavComposable(pddHost: ArianeStepsHolder, navBackStackEntry: NavBackStackEntry) {
    val beneficiaryViewModel = hiltViewModel<RadiationViewModel>()

    val beneficiaryState by beneficiaryViewModel.state.collectAsState()
    // The !! throws if the entry has no arguments or no beneficiaryId string.
    val beneficiaryId: String = navBackStackEntry.arguments?.getString("beneficiaryId")!!
    val lifeCycleOwner = LocalLifecycleOwner.current
    DisposableEffect(key1 = lifeCycleOwner) {
        RadiationDisposableEffect(navBackStackEntry, beneficiaryViewModel, beneficiaryId)(this)
    }

    // The input handler is remembered per host, so recompositions reuse it.
    BeneficiaryScreen(
        beneficiaryState,
        remember(pddHost) { PddInputChangeHandler(pddHost) },
        pddHost.stateHolder.popBeneficiaire,
        pddHost.stateHolder.popSituation2
    )
}
