package com.fendedex.espaceclient.app.ui.view

import ui.state.HelpState
import ui.state.cacheState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.fendedex.espaceclient.app.pdd.beneficiaire.BeneficiaireViewModel
import app.pdd.beneficiaire.BeneficiaireUiState
import app.pdd.beneficiaire.ClearCachedBeneficiaireAction
import com.fendedex.espaceclient.app.pdd.ConfirmationTopBar
import app.zalreren.views.ProgressWithMessage
import com.fendedex.espaceclient.R

/**
 * Ecran commun d'affichage d'une confirmation.
 *
 * @param title Titre de l'ecran
 * @param subTitle Sous-titre de l'ecran
 * @param ctaLabel libelle du bouton d'action, affiche lorsque la barre de confirmation est visible.
 * Sinon le bouton affiche le libelle par defaut de confirmation.
 * @param resetOnConfirm indicateur pour verifier s'il reste des beneficiaires eligibles sans demande en cours.
 * @param ctaAction action a realiser lorsque l'on clique sur le bouton
 * @param onSecondaryAction action du bouton lorsque la barre de confirmation est visible
 * @param text texte transmis a l'observateur du cycle de vie de l'ecran
 * @param analytics etat transmis a l'observateur du cycle de vie de l'ecran
 */
@Composable
fun ConfirmationView(
    title: String,
    subTitle: String,
    ctaLabel: String,
    resetOnConfirm: Boolean = false,
    ctaAction: () -> Unit,
    onSecondaryAction: () -> Unit = ctaAction,
    text: String = "",
    analytics: HelpState = cacheState.current,
) {
    val viewModel: BeneficiaireViewModel = hiltViewModel()
    val beneficiaireUiState: BeneficiaireUiState by viewModel.state.collectAsState()
    // Keys the effect on the current lifecycle owner, so the observer is moved to a new owner if
    // it changes.
    val lifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)
    DisposableEffect(lifecycleOwner) {
        val lifecycle = lifecycleOwner.lifecycle
        val observer =
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    // ON_RESUME fires on first display and again on each return to the screen, so
                    // tracking and the campaign reset run every time, not once.
                    if (event == Lifecycle.Event.ON_RESUME) {
                        analytics.trackScreen(text)
                        if (resetOnConfirm) {
                            // The cached beneficiaries are cleared, then loaded again.
                            viewModel.viewModelScope.launch { ClearCachedBeneficiaireAction(viewModel)() }
                            viewModel.load()
                        }
                    }
                }
            }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
            // Runs when the screen leaves composition or the lifecycle owner changes, so the
            // selection is cleared in both cases.
            viewModel.reset()
        }
    }
    // Drives both the confirmation top bar and the main button's label and action. It is set
    // during composition and never set back to false in this function.
    val showLoader = remember { mutableStateOf(false) }
    if (resetOnConfirm) {
        when (val state = beneficiaireUiState) {
            BeneficiaireUiState.Initial -> ProgressWithMessage()
            is BeneficiaireUiState.Ready -> {
                // Barre de confirmation affichee s'il reste un beneficiaire eligible sans demande en cours
                if (state.uiPddBeneficiaire.beneficiaires.any {
                        // The bar is shown only if at least one beneficiary is eligible and has no
                        // request in progress. An empty list leaves it hidden.
                        it.eligiblePdd && it.idRcu !in state.uiPddBeneficiaire.demandesEnCours
                    }
                ) {
                    // Writing state during composition triggers a recomposition. Because the value
                    // only goes to true, it settles after one extra pass.
                    showLoader.value = true
                }
            }

            else -> Unit
        }
    }

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .verticalScroll(rememberScrollState()),
    ) {
        Column(
            modifier =
                Modifier
                    .clip(ConfirmationHeaderShape)
                    .background(colorResource(id = R.color.bone_grey))
                    .statusBarsPadding(),
        ) {
            if (showLoader.value) {
                ConfirmationTopBar(ctaAction)
            } else {
                // Reserves vertical space where the top bar would be, so the title does not move
                // up to the top edge.
                Spacer(modifier = Modifier.height(46.dp))
            }
            Text(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 24.dp),
                text = title,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h1,
            )
            Text(
                modifier = Modifier.padding(top = 8.dp).padding(horizontal = 24.dp),
                text = subTitle,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle2,
            )
            Image(
                painter = painterResource(id = R.drawable.ill_pdd_maintain),
                contentDescription = null,
            )
        }
        Spacer(modifier = Modifier.weight(1f))

        // The label passed in is used only when the bar is shown. Otherwise the default
        // confirmation label is used.
        val buttonText = if (showLoader.value) ctaLabel else stringResource(id = R.string.confirmation_topbar_text)

        LabeledButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            text = buttonText,
            onClick = if (showLoader.value) onSecondaryAction else ctaAction,
        )
    }
}

/** Header of the confirmation screen, rounded at its bottom corners. */
private val ConfirmationHeaderShape = RoundedCornerShape(bottomStart = 24.dp, bottomEnd = 24.dp)
