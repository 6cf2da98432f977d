/*
 * Renders the removal request page from BeneficiaryState: a progress message, an error, a one-shot
 * callback once the removal is done, or a scrolling summary of beneficiary and situation with edit
 * links and a validate button. Only the Confirm branch shows content. Validation goes through
 * state.onValidateClicked, so this composable never changes the state itself.
 */
package com.fendedex.espaceclient.app.pdd.beneficiaire

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.error2.ErrorContent
import app.radiation.beneficiary.BeneficiaryState
import app.ui.validation.ValidationTitle
import app.zalreren.views.ProgressWithMessage
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.ui.view.LabeledButton
import com.fendedex.espaceclient.app.ui.view.TitleSubtitleBlock

/**
 * The removal request page. RadiationViewModelState maps loading to Done and a failure to Loading,
 * so Done shows the progress and Loading the error. Once removed, onRemoved gets the name.
 */
@Composable
fun BeneficiaryScreen(
    state: BeneficiaryState,
    onRemoved: (String) -> Unit,
    onBeneficiaryClick: () -> Unit,
    onSituationClick: () -> Unit,
) {
    // Removed calls onRemoved inside a LaunchedEffect keyed on the state, so it fires once per
    // distinct Removed value, not on every recomposition.
    when (state) {
        BeneficiaryState.Done -> ProgressWithMessage()
        BeneficiaryState.Loading -> ErrorContent()
        is BeneficiaryState.Removed -> LaunchedEffect(state) { onRemoved(state.name) }
        is BeneficiaryState.Confirm -> Column(modifier = Modifier.verticalScroll(rememberScrollState()).fillMaxSize()) {
            ValidationTitle()
            // The subtitle is the beneficiary's name, and its edit action is onBeneficiaryClick.
            TitleSubtitleBlock(
                modifier = Modifier.padding(horizontal = 24.dp).padding(top = 16.dp),
                title = stringResource(R.string.Beneficiaire_label),
                subtitle = state.name,
                onEdit = onBeneficiaryClick,
            )
            // The situation subtitle is a fixed string resource, not read from the state.
            TitleSubtitleBlock(
                modifier = Modifier.padding(horizontal = 24.dp).padding(top = 16.dp),
                title = stringResource(R.string.situation_label),
                subtitle = stringResource(R.string.radiation_situation),
                onEdit = onSituationClick,
            )
            // The click goes to the state's own callback, not to a parameter of this composable.
            LabeledButton(
                text = stringResource(R.string.validation_cta),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
                onClick = state.onValidateClicked,
            )
        }
    }
}
