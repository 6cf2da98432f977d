/*
 * Draws a PDD confirmation screen: a rounded grey header holding a back arrow, title,
 * illustration, beneficiary subtitle and adviser button, then a bottom button below a weighted
 * spacer. While the screen is composed, a PddRadiationObserver built from the help-state tracker
 * and the injected BeneficiaireViewModel stays registered on the current lifecycle. The view
 * model's state decides the bottom button. Once a Ready state lists any PDD-eligible beneficiary,
 * the label switches and a click also logs an analytics event before calling onBack.
 */
package com.fendedex.espaceclient.app.pdd

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics.wrapper.AnalyticsWrapper
import com.fendedex.espaceclient.R
import app.pdd.beneficiaire.BeneficiaireUiState
import com.fendedex.espaceclient.app.pdd.beneficiaire.BeneficiaireViewModel
import com.fendedex.espaceclient.app.ui.view.LabeledButton
import ui.state.HelpState
import ui.state.cacheState as LocalHelpState
import app.zalreren.views.ProgressWithMessage

// Rounded bottom corners of the confirmation header.
private val HeaderShape = RoundedCornerShape(bottomStart = 24.dp, bottomEnd = 24.dp)

// ─── ConfirmationScreen ───────────────────────────────────────────────────────

@Composable
fun ConfirmationTopBar(onBack: () -> Unit = PddEmptyCallbackA.instance) {
    // The arrow sits in the title slot of a transparent, flat bar so it blends into the header
    // behind it. Its click wrapper is remembered per onBack, so recompositions reuse one object
    // until a different callback arrives.
    TopAppBar(
        title = {
            IconButton(onClick = remember(onBack) { PddCallbackInvoker(onBack) }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        backgroundColor = Color.Transparent,
        elevation = 0.dp
    )
}

@Composable
fun ConfirmationScreen(
    nomBeneficiary: String,
    onBack: () -> Unit = PddEmptyCallbackD.instance,
    onCtaConseiller: () -> Unit = PddEmptyCallbackE.instance,
    tracker: HelpState = LocalHelpState.current
) {
    val viewModel: BeneficiaireViewModel = hiltViewModel()
    val uiState = viewModel.state.collectAsState()
    // Holding the owner in updated state keeps its latest value. That value is also the effect
    // key, so a new owner disposes the old registration and registers on the new lifecycle.
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)

    // Attach the screen observer to the current lifecycle owner
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = PddRadiationObserver(tracker, viewModel)
        lifecycle.addObserver(observer)
        // This object is the effect's result, so Compose calls its dispose when the key changes or
        // the screen leaves composition. It is handed the same lifecycle, observer and view model.
        BeneficiaireObserverRemover(lifecycle, observer, viewModel)
    }

    // The flag is remembered across recompositions and only ever set to true here. Once the
    // alternate CTA appears, it stays for the life of this composition even if later states list
    // no eligible beneficiary.
    var showAutreDemandeCta by remember { mutableStateOf(false) }

    when (uiState.value) {
        BeneficiaireUiState.Initial -> ProgressWithMessage()
        is BeneficiaireUiState.Ready -> {
            val ready = uiState.value as BeneficiaireUiState.Ready
            // Switch the bottom CTA as soon as one beneficiary is flagged
            if (ready.uiPddBeneficiaire.beneficiaires.any { it.eligiblePdd }) {
                // Example: beneficiaries flagged eligiblePdd false and true make any() true, so
                // the bottom button reads confirmation_cta_autre. With all false, or an empty
                // list, it keeps confirmation_topbar_text.
                showAutreDemandeCta = true
            }
        }
        else -> Unit
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // clip comes before background so the grey fill takes the rounded bottom corners.
        // statusBarsPadding comes last so the grey reaches under the status bar while the content
        // starts below it.
        Column(
            modifier = Modifier
                .clip(HeaderShape)
                .background(colorResource(R.color.bone_grey))
                .statusBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ConfirmationTopBar(onBack)
            Text(
                text = stringResource(R.string.confirmation_title),
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 24.dp),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h1
            )
            Image(
                painter = painterResource(id = R.drawable.ill_pdd_radiation),
                contentDescription = null
            )
            // nomBeneficiary fills the format argument of confirmation_subtitle.
            Text(
                text = stringResource(R.string.confirmation_subtitle, nomBeneficiary),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(horizontal = 24.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle2
            )

            // White button with coral text whose click goes straight to onCtaConseiller, which
            // defaults to a no-op.
            LabeledButton(
                text = stringResource(R.string.confirmation_cta_conseiller),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 42.dp)
                    .padding(horizontal = 24.dp),
                onClick = onCtaConseiller,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White,
                    contentColor = colorResource(R.color.corail_dark)
                )
            )
        }

        Spacer(modifier = Modifier.weight(1f))

        LabeledButton(
            text = stringResource(
                if (showAutreDemandeCta) R.string.confirmation_cta_autre else R.string.confirmation_topbar_text
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 32.dp),
            onClick = {
                if (showAutreDemandeCta) {
                    // Only the alternate label is tracked, and only when analytics is non-null;
                    // onBack runs in both cases.
                    tracker.analytics?.trackEvent(AnalyticsWrapper.InteractionEvent.ON_CLIC_PDD_AUTRE_DEMANDE)
                }
                onBack()
            }
        )
    }
}
