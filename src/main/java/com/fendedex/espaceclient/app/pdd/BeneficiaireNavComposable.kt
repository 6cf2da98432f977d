/*
 * Shows the beneficiary screen for one back stack entry, passing its state and both callbacks
 * straight through, while a disposable effect attaches the beneficiary lifecycle observer to that
 * entry.
 */
package com.fendedex.espaceclient.app.pdd

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import app.pdd.beneficiaire.BeneficiaireScreen
import app.pdd.beneficiaire.BeneficiaireUiState
import com.fendedex.espaceclient.app.pdd.beneficiaire.BeneficiaireViewModel

@Composable
fun BeneficiaireNavComposable(
    styleHolder: BeneficiaireUiState,
    onIdClick: (String) -> Unit,
    onClickRetry: (String, String) -> Unit,
    beneficiaireViewModel: BeneficiaireViewModel,
    navBackStackEntry: NavBackStackEntry
) {
    val lifeCycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the effect is rebuilt only when the owner changes;
    // disposing it removes the observer and runs the reset action.
    DisposableEffect(key1 = lifeCycleOwner) {
        BeneficiaireDisposableEffect(navBackStackEntry, beneficiaireViewModel)(this)
    }

    BeneficiaireScreen(
        beneficiaireUIState = styleHolder,
        onItemSelected = onIdClick,
        onDisplayBottomSheet = onClickRetry,
    )
}
