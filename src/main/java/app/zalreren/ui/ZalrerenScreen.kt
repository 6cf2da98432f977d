/*
 * Chooses what the simulation screen shows from a UiState. A loading state shows a loading view
 * with its title, a ready state shows the results summary with its optional dialogs, and an error
 * state fires a one-time error callback. Most user actions go to the caller's lambdas, but the
 * ready state also supplies its own handlers, and the switch handler also logs analytics through
 * helpState.
 */
package app.zalreren.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import com.fendedex.espaceclient.app.zalreren.ScrollResetController
import app.summary.DialogContent
import app.summary.EstimateContent
import ui.state.HelpState
import ui.state.cacheState

@Suppress("LongParameterList", "LongMethod")
@Composable
internal fun zalrerenContent(
    zalrerenState: ScrollResetController,
    simulationUIState: UiState,
    onAction: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onCancel: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onBack: () -> Unit = {},
    onStringPair: (String?, String?) -> Unit = { _, _ -> },
    onString: (String) -> Unit = {},
    onRetry: () -> Unit = {},
    onIndexedString: (String, Int) -> Unit = { _, _ -> },
    helpState: HelpState = cacheState.current
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Any other UiState subtype falls to the empty branch and leaves the box blank.
        when (simulationUIState) {
            is UiState.LoadingState -> loadingScreen(simulationUIState.title)
            is UiState.ReadyState -> {
                ResultsSummary(
                    zalrerenState,
                    simulationUIState.reseau,
                    simulationUIState.summaryTitle,
                    simulationUIState.ponderationTitle,
                    simulationUIState.selected,
                    simulationUIState.showEconomy,
                    simulationUIState.showGoodNews,
                    simulationUIState.simulationResult,
                    {
                        // The state's own handler runs first. simulationUIState is the snapshot
                        // captured at composition, so its selected flag still holds the value from
                        // before the toggle. That is why the logged state is its negation:
                        // selected false logs coche.
                        simulationUIState.onSelectionChange()
                        // Report the new switch state to analytics
                        val checked = !simulationUIState.selected
                        // A null reseau throws here, after the selection change has already run.
                        val reseau = simulationUIState.reseau!!
                        // Nothing is logged when analytics is null, and the label uses the network
                        // name in lower case.
                        helpState.analytics?.logInteractionWithScreen(
                            "interaction",
                            95,
                            "zalreren",
                            if (checked) "coche" else "decoche",
                            "switch " + reseau.lowercase()
                        )
                    },
                    simulationUIState.onGroupIdChange,
                    simulationUIState.totalCostEditable,
                    onAction, simulationUIState.details, simulationUIState.textMentionForfaitaire,
                    simulationUIState.linkLabel, simulationUIState.selectedPonderation, simulationUIState.groupeActesUiResult,
                    simulationUIState.brandIcon, onDismiss, onString, simulationUIState.showTableauDeGarantie, onRetry, onCancel,
                    { onIndexedString(simulationUIState.groupeActesUiResult!!.idSelectedGroupeActe, simulationUIState.ponderationSimulation) },
                    simulationUIState.includeNotIncludeDescriptions != null, simulationUIState.onNewDepenseValidated, simulationUIState.optiqueEditAmountDetails
                )
                // Both null and empty dialog content skip the dialog.
                if (!simulationUIState.dialogContent.isNullOrEmpty()) {
                    // A dismiss request from the dialog and the content's own dismiss both go to
                    // onConfirm.
                    Dialog({ onConfirm() }) { DialogContent(dialogContent = simulationUIState.dialogContent!!, onDismiss = onConfirm) }
                }
                if (simulationUIState.showIncludeNotIncludeDialog) {
                    // The flag may only be set while descriptions are present, or the non-null
                    // assertion throws.
                    Dialog({ onBack() }) { EstimateContent(simulationUIState.includeNotIncludeDescriptions!!, onBack) }
                }
            }

            is UiState.ErrorState -> {
                // Each error is reported only once
                if (!simulationUIState.code.consumed) {
                    // The flag is set before the callback runs, so a recomposition caused by the
                    // callback finds the code consumed and does not send it twice.
                    simulationUIState.code.consumed = true
                    onStringPair(simulationUIState.code.value, simulationUIState.groupActId)
                }
            }

            else -> {}
        }
    }
}
