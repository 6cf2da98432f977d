/*
 * Chooses between the progress view and the error panel from the UI state. Each ErrorAction
 * becomes a label-to-callback entry, wired to the navigation or reload callback supplied by the
 * caller.
 */
package app.error

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.zalreren.views.ProgressWithMessage

/**
 * Error screen content: a progress indicator while loading, otherwise the error panel with its actions
 */
@Composable
internal fun ErrorContent(
    errorUIState: ErrorUiState,
    onNavigateToFAQ: () -> Unit,
    onReload: () -> Unit
) {
    when (errorUIState) {
        is ErrorUiState.FunctionalError -> ErrorPanel(
            subTitle = stringResource(errorUIState.message),
            errorUIState.buttons.associate {
                // If two actions share a label resource, the later one wins.
                Pair(
                    it.labelRes, when(it) {
                        ErrorAction.FAQ -> onNavigateToFAQ
                        ErrorAction.RELEAD -> onReload
                    }
                )
            }
        )

        ErrorUiState.Loading -> ProgressWithMessage()
    }
}
