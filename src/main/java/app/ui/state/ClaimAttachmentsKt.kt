/*
 * Renders a claim-attachment screen from a PageState. AttachmentContent picks what to show for
 * each state; for Ready it passes the state's beneficiary, situation, pages and validate callback
 * to ClaimSummary. ClaimSummary lays out one scrolling column: a title, two editable label/value
 * blocks, the collapsible pages section and a validation button. PagesSection keeps its own
 * expanded flag, which both the chevron's rotation and the AnimatedVisibility read. Optional
 * callbacks default to no-ops, so callers can leave them out.
 */
package app.ui.state

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.draw.rotate
import app.error2.ErrorContent
import app.zalreren.views.ProgressWithMessage
import app.pdd.documents.DocumentItem
import app.ui.validation.ValidationTitle
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.ui.view.LabeledButton
import com.fendedex.espaceclient.app.ui.view.TitleSubtitleBlock

@Composable
fun PagesSection(pages: List<DocumentItem>) {
    // The flag starts collapsed and survives recomposition through remember, but resets when the
    // section leaves the composition or the configuration changes, because it is not
    // rememberSaveable.
    val expanded = remember { mutableStateOf(false) }

    // The chevron Icon passes no tint, so its default tint comes from this provided content color.
    CompositionLocalProvider(
        LocalContentColor provides colorResource(id = R.color.big_stone_blue),
    ) {
        // Padding comes before background, so the rounded viking_blue card is inset 24dp on each
        // side and 16dp from the top instead of filling those margins.
        Column(
            modifier =
                Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 16.dp)
                    .background(colorResource(id = R.color.viking_blue), RoundedCornerShape(8.dp)),
        ) {
            Row(modifier = Modifier.padding(16.dp)) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_photo),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    tint = colorResource(id = R.color.big_stone_blue),
                )

                Text(
                    text = stringResource(R.string.justificatif_pj_title_short),
                    modifier =
                        Modifier
                            .weight(1f)
                            .padding(horizontal = 8.dp)
                            .align(Alignment.CenterVertically),
                    color = colorResource(id = R.color.big_stone_blue),
                    style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold),
                )

                // Keyed on the state object, which stays the same across recompositions, so one
                // ToggleFlagAction around that same flag is reused rather than rebuilt on every
                // recomposition.
                val onToggle = remember(expanded) { ToggleFlagAction(expanded) }
                // The chevron points up when expanded and down when collapsed
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_haut),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .clickable(onClick = onToggle)
                            .align(Alignment.CenterVertically)
                            .rotate(if (expanded.value) 0f else 180f),
                )
            }

            // Expanding uses the default vertical expand, while collapsing shrinks over a 500 ms
            // tween; once hidden, the pages content leaves the composition.
            AnimatedVisibility(
                visible = expanded.value,
                enter = expandVertically(),
                exit = shrinkVertically(tween(500)),
            ) {
                // SectionsContent(pages) returns something that is then invoked with this
                // AnimatedVisibilityScope as its argument.
                SectionsContent(pages)(this)
            }
        }
    }
}

@Composable
fun AttachmentContent(
    state: PageState,
    onEmpty: () -> Unit = {},
    onBeneficiaryClick: () -> Unit = {},
    onSituationClick: () -> Unit = {},
) {
    // Empty draws nothing here and only calls onEmpty during composition, so onEmpty runs again on
    // every recomposition that still sees Empty.
    when (state) {
        // Idle shows the error content rather than a blank or loading view.
        PageState.Idle -> ErrorContent()
        PageState.Loading -> ProgressWithMessage()
        PageState.Empty -> onEmpty()
        is PageState.Ready ->
            ClaimSummary(
                beneficiary = state.beneficiary,
                situation = state.situation,
                pages = state.pages,
                onBeneficiaryClick = onBeneficiaryClick,
                onSituationClick = onSituationClick,
                onValidateClicked = state.onValidateClicked,
            )
    }
}

@Composable
fun ClaimSummary(
    beneficiary: String,
    situation: String,
    pages: List<DocumentItem>,
    onValidateClicked: () -> Unit = {},
    onBeneficiaryClick: () -> Unit = {},
    onSituationClick: () -> Unit = {},
) {
    // verticalScroll comes before fillMaxSize, so the column fills the screen and scrolls when its
    // content is taller than the screen.
    Column(
        modifier =
            Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize(),
    ) {
        ValidationTitle()

        TitleSubtitleBlock(
            modifier = Modifier.padding(horizontal = 24.dp).padding(top = 16.dp),
            title = stringResource(R.string.Beneficiaire_label),
            subtitle = beneficiary,
            onEdit = onBeneficiaryClick,
        )

        TitleSubtitleBlock(
            modifier = Modifier.padding(horizontal = 24.dp).padding(top = 16.dp),
            title = stringResource(R.string.situation_label),
            subtitle = situation,
            onEdit = onSituationClick,
        )

        PagesSection(pages = pages)

        // This Spacer has no size of its own, so its height is just the navigation bar inset.
        Spacer(modifier = Modifier.navigationBarsPadding())

        // The button is the last item inside the scrolling column, so it is reached by scrolling
        // rather than pinned to the bottom; its click comes from the Ready state via
        // AttachmentContent.
        LabeledButton(
            text = stringResource(R.string.validation_cta),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
            onClick = onValidateClicked,
        )
    }
}
