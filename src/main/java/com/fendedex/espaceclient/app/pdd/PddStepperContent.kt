/*
 * Renders the PddNavHost's steps as ListItems and highlights the current one, whose index comes
 * from RouteStepIndexResolver evaluated against the host.
 */
package com.fendedex.espaceclient.app.pdd

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.currentBackStackEntryAsState
import app.composeui.ListItems

@Composable
fun PddStepperContent(arianeStepsHolder: PddNavHost) {
    // With no key, the steps are captured once, and later changes to the host's steps are not
    // shown until this leaves and re-enters composition.
    val currentSteps = remember { arianeStepsHolder.steps }
    // Read the current back stack entry so the selected step is recomputed
    // when navigation happens.
    val navEntry = arianeStepsHolder.navigator.currentBackStackEntryAsState().value
    // Keyed on the entry read above, so each navigation builds a fresh derived state and
    // recomputes the selected index.
    val selectedStep = remember(navEntry) { derivedStateOf(RouteStepIndexResolver(arianeStepsHolder)) }
    ListItems(
        modifier = Modifier.padding(top = 24.dp),
        items = currentSteps,
        selectedIndex = selectedStep.value,
    )
}
