/*
 * Lays out the PDD home screen as a full-size column that takes only the top and bottom insets of
 * contentPadding. An animated stepper sits above the PDDNavigation content. The stepper's
 * visibility comes from StepperVisibilityResolver, evaluated against the PddNavHost. PDDNavigation
 * receives the current beneficiary UI state, the beneficiary view model, the back and name
 * callbacks, and a submit action that loads a beneficiary and then shows the bottom sheet.
 */
package com.fendedex.espaceclient.app.pdd

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.currentBackStackEntryAsState
import app.pdd.beneficiaire.BeneficiaireUiState
import com.fendedex.espaceclient.app.pdd.beneficiaire.BeneficiaireViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
@OptIn(ExperimentalMaterialApi::class)
fun PddHomeScreenContent(
    contentPadding: PaddingValues,
    viewModel: PddNavHost,
    beneficiaireViewModel: BeneficiaireViewModel,
    onBack: () -> Unit,
    onNameChanged: (String) -> Unit,
    flags: State<BeneficiaireUiState>,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
) {
    // The stepper visibility is recomputed whenever the current back stack entry changes.
    val navEntry = viewModel.navigator.currentBackStackEntryAsState().value
    // Keyed on the back stack entry read above, so each navigation builds a new derived state and
    // re-evaluates StepperVisibilityResolver. Between navigations, derivedStateOf recomputes only
    // when state it reads changes.
    val isVisible by remember(navEntry) { derivedStateOf(StepperVisibilityResolver(viewModel)) }
    // Reading flags.value here subscribes this composable to the beneficiary state, so each new
    // state is passed down to PDDNavigation on recomposition.
    val beneficiaire = flags.value
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(
                    top = contentPadding.calculateTopPadding(),
                    bottom = contentPadding.calculateBottomPadding(),
                ),
    ) {
        // When the resolver turns false, the stepper animates out rather than disappearing at
        // once.
        AnimatedVisibility(visible = isVisible) {
            PddStepperContent(viewModel)
        }

        // The submit action is not remembered, so a new instance is built on each recomposition,
        // sharing the caller's scope and sheetState.
        PDDNavigation(
            viewModel,
            beneficiaire,
            beneficiaireViewModel,
            onBack,
            onNameChanged,
            BeneficiaireSubmitAction(
                beneficiaireViewModel,
                scope,
                sheetState,
            ),
        )
    }
}
