/*
 * Builds the simulation screen as a composable extension on AnimatedContentScope: it reads four
 * required string arguments from the back-stack entry, obtains a Hilt SimulerViewModel, collects
 * its state and hands everything to zalrerenContent with a set of callbacks. A DisposableEffect
 * keyed on the entry's lifecycle installs SimulerObserverEffect with all four ids and the
 * HelpState. Help text entered in the bottom sheet comes back through HelpBottomSheetState.text
 * and starts a simulation on the next composition.
 */
package com.fendedex.espaceclient.app.zalreren

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.fendedex.espaceclient.app.zalreren.simulation.SimulerViewModel
import app.zalreren.help.HelpBottomSheetState
import app.zalreren.ui.zalrerenContent
import ui.state.HelpState

@Composable
internal fun AnimatedContentScope.SimulerScreenContent(
    stackEntry: NavBackStackEntry,
    helpSheet: HelpBottomSheetState,
    navHost: ScrollResetController,
    onSimulate: (String?, String?, String?, String?, String?) -> Unit,
    onDismiss: () -> Unit,
    helpState: HelpState,
    context: Context,
) {
    // Each argument is force-unwrapped, so reaching this screen without beneficiaryId, posteId,
    // categorieID or sousCategorieID in the bundle throws a NullPointerException during
    // composition.
    val beneficiaryId = stackEntry.arguments?.getString("beneficiaryId")!!
    val posteId = stackEntry.arguments?.getString("posteId")!!
    val categorieID = stackEntry.arguments?.getString("categorieID")!!
    val sousCategorieID = stackEntry.arguments?.getString("sousCategorieID")!!
    val sharedViewModel = hiltViewModel<SimulerViewModel>()
    val uiState by sharedViewModel.uiState.collectAsState()
    DisposableEffect(
        stackEntry.lifecycle,
        SimulerObserverEffect(stackEntry, sharedViewModel, helpState, posteId, categorieID, sousCategorieID, beneficiaryId)
    )

    // A pending help text closes the sheet and starts the simulation with it
    if (helpSheet.text.value.isNotBlank()) {
        // The text is cleared at once, so a recomposition before the sheet has hidden runs nothing again.
        helpSheet.hideHelpSheet()
        // launchSimulation receives the help text before it is reset below; swapping these two
        // lines would send an empty string instead.
        sharedViewModel.launchSimulation(beneficiaryId, posteId, categorieID, sousCategorieID, helpSheet.text.value)
        helpSheet.text.value = ""
    }

    // These wrappers are rebuilt on every recomposition, while the ones built from helpSheet and
    // the ids are remembered against those keys.
    val onError = ShowIncludeDialogFunction(sharedViewModel)
    val onIncludeDismiss = SimulerIncludeDismissAction(sharedViewModel)
    val onHelp = remember(helpSheet, posteId, categorieID, sousCategorieID) {
        SimulerHelpAction(helpSheet, posteId, categorieID, sousCategorieID)
    }
    val onErrorClick = SimulerErrorClickAction(sharedViewModel)
    val onSimulateClick = SimulerStartAction(sharedViewModel)
    val onIncludeConfirm = remember(onSimulate, posteId, categorieID, sousCategorieID) {
        SimulerIncludeConfirmAction(onSimulate, posteId, categorieID, sousCategorieID)
    }
    val onContextAction = OpenLinkAction(context)
    val onHelpSelect = remember(helpSheet, posteId, categorieID, sousCategorieID) {
        SimulerHelpSelectAction(helpSheet, posteId, categorieID, sousCategorieID)
    }
    zalrerenContent(
        navHost,
        uiState,
        onHelp,
        onErrorClick,
        onError,
        onSimulateClick,
        onIncludeDismiss,
        onIncludeConfirm,
        onContextAction,
        onDismiss,
        onHelpSelect,
    )
}
