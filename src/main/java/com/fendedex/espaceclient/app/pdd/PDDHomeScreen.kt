/*
 * Hosts a multi-step flow in Compose: PDDHomeScreen holds a remembered pdd state and crossfades
 * between its current screen, and for the main screen it shows a nested navigation host under a
 * modal bottom sheet. The beneficiary view model's state feeds both the sheet, which reads the
 * selected name and identifier from it, and the navigation host. Confirming in the sheet hides it
 * and passes the identifier to the same callback that the host uses on selection. PDDNavigation
 * declares the routes and their typed arguments, and hands each route to a destination composable
 * built around pddState.
 */
package com.fendedex.espaceclient.app.pdd

import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.google.accompanist.navigation.animation.composable
import com.fendedex.espaceclient.R
import app.pdd.beneficiaire.BeneficiaireUiState
import com.fendedex.espaceclient.app.pdd.beneficiaire.BeneficiaireViewModel
import com.fendedex.espaceclient.app.ui.view.ConfirmationView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.navigation2.AnimatedNavHost as MHAnimatedNavHost
import ui.state.HelpState
import ui.state.cacheState as LocalHelpState

/**
 * With the default arguments, sheetVisible is a fresh MutableSharedFlow that nothing here emits
 * to, so the collector just waits. Context and help state come from composition locals unless they
 * are supplied, and both go into OpenMutuelleSiteAction for the message and radiation screens.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PDDHomeScreen(
    onBeneficiaireClick: () -> Unit = {},
    onRadiationClick: () -> Unit = {},
    sheetVisible: Flow<Boolean> = MutableSharedFlow(),
    context: Context = LocalContext.current,
    helpState: HelpState = LocalHelpState.current
) {
    // pddState supplies the currentScreen, navigationActions and navController that everything
    // below reads or drives.
    val pddState = rememberPddState()

    // Every emission of the flow reopens the beneficiary step
    LaunchedEffect(sheetVisible) {
        // The emitted Boolean is ignored: true and false both trigger the same call. The effect
        // restarts only when a different flow instance is passed, because it is keyed on
        // sheetVisible.
        sheetVisible.collectLatest {
            pddState.navigationActions.openBeneficiaire()
        }
    }

    // Each target screen gets its own content slot, so state remembered inside the Main branch,
    // such as the sheet state and coroutine scope, is recreated when the flow returns to Main. The
    // view model comes from hiltViewModel, whose owner lies outside this composition.
    Crossfade(targetState = pddState.currentScreen.value) { screen ->
        when (screen) {
            PddScreen.Main -> {
                // Refusing HalfExpanded in confirmValueChange limits the sheet to Hidden and
                // Expanded, so it never rests half open.
                val modalSheetState = rememberModalBottomSheetState(
                    initialValue = ModalBottomSheetValue.Hidden,
                    confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded }
                )
                // This scope is cancelled when the Main branch leaves composition. It is handed to
                // BeneficiaireSubmitAction together with the sheet state and view model.
                val scope = rememberCoroutineScope()
                val beneficiaireViewModel: BeneficiaireViewModel = hiltViewModel()
                val beneficiaireUIState by beneficiaireViewModel.state.collectAsState()
                // Shared by the sheet's validate button and the navigation host, so both ways of
                // picking a beneficiary end in openSituation1 with that identifier.
                val onItemSelected: (String) -> Unit = { beneficiaryId ->
                    pddState.navigationActions.openSituation1(beneficiaryId)
                }

                // The navigation host is the layout's screen content, so the sheet slides over
                // whichever destination is showing.
                BeneficiaireBottomSheet(
                    beneficiaireUIState = beneficiaireUIState,
                    modalSheetState = modalSheetState,
                    onItemSelected = onItemSelected
                ) {
                    // onNavigateBack reuses the caller's onBeneficiaireClick. onDisplayBottomSheet
                    // is the two-String callback produced by BeneficiaireSubmitAction.
                    PDDNavigation(
                        pddState = pddState,
                        beneficiaireUIState = beneficiaireUIState,
                        beneficiaireViewModel = beneficiaireViewModel,
                        onNavigateBack = onBeneficiaireClick,
                        onBeneficiaireSelected = onItemSelected,
                        onDisplayBottomSheet = BeneficiaireSubmitAction(beneficiaireViewModel, scope, modalSheetState)
                    )
                }
            }
            is PddScreen.Confirmation -> {
                // Arguments are positional. The final lambda restarts at the beneficiary step
                // through navigationActions, while onBeneficiaireClick is passed as the other
                // callback.
                ConfirmationView(
                    stringResource(id = R.string.confirmation_title),
                    stringResource(id = R.string.maintain_subtitle),
                    stringResource(id = R.string.confirmation_cta_autre),
                    true,
                    onBeneficiaireClick,
                    { pddState.navigationActions.openBeneficiaire() }
                )
            }
            is PddScreen.Message -> {
                // The text shown comes from the message carried by the current PddScreen.Message
                // value.
                PDDMessageScreen(
                    screen.message,
                    onBeneficiaireClick,
                    OpenMutuelleSiteAction(helpState, context)
                )
            }
            is PddScreen.Radiation -> ConfirmationScreen(screen.nomBeneficiary, onBeneficiaireClick, OpenMutuelleSiteAction(helpState, context))
            else -> {}
        }
    }
}

/**
 * The selected name and identifier live in remembered states that start as empty strings. They are
 * overwritten on every composition where the UI state is Ready, and keep their last values for any
 * other state. So if the sheet opens before the state is Ready, the title shows an empty name and
 * validating sends an empty identifier.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BeneficiaireBottomSheet(
    beneficiaireUIState: BeneficiaireUiState,
    modalSheetState: ModalBottomSheetState,
    onItemSelected: (String) -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    val scope = rememberCoroutineScope()
    val beneficiaireNameSelected = remember { mutableStateOf("") }
    val beneficiaireRcuSelected = remember { mutableStateOf("") }

    if (beneficiaireUIState is BeneficiaireUiState.Ready) {
        val beneficiaire = beneficiaireUIState.uiPddBeneficiaire
        beneficiaireNameSelected.value = beneficiaire.beneficiaireNameSelected
        beneficiaireRcuSelected.value = beneficiaire.beneficiaireRcuSelected
    }

    ModalBottomSheetLayout(
        sheetContent = {
            Column(Modifier.padding(24.dp)) {
                Text(
                    text = stringResource(
                        id = R.string.beneficiaire_sheet_title,
                        beneficiaireNameSelected.value
                    ),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h1
                )
                Text(
                    text = stringResource(id = R.string.beneficiaire_sheet_subtitle),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, bottom = 24.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.subtitle1
                )
                // hide() is launched and not awaited, so onItemSelected runs at once while the
                // sheet is still animating away.
                Button(
                    onClick = {
                        scope.launch { modalSheetState.hide() }
                        onItemSelected(beneficiaireRcuSelected.value)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    shape = CircleShape
                ) {
                    Text(text = stringResource(id = R.string.beneficiaire_sheet_validate))
                }
                // Cancelling only hides the sheet. No selection callback fires, and the remembered
                // selection is kept.
                Text(
                    text = stringResource(id = R.string.beneficiaire_sheet_cancel),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, bottom = 16.dp)
                        .clickable { scope.launch { modalSheetState.hide() } },
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.subtitle2
                )
            }
        },
        sheetState = modalSheetState,
        sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
    ) {
        // Wrapping in a Column gives content the ColumnScope receiver its signature requires.
        Column {
            content()
        }
    }
}

/**
 * Some routes end in a slash, so the strings the navigation actions build must follow the same
 * pattern, trailing slash included. The validation route has a {documents} placeholder with no
 * navArgument, so Navigation reads it as a plain string.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun PDDNavigation(
    pddState: PddState,
    beneficiaireUIState: BeneficiaireUiState,
    beneficiaireViewModel: BeneficiaireViewModel,
    onNavigateBack: () -> Unit = {},
    onBeneficiaireSelected: (String) -> Unit,
    onDisplayBottomSheet: (String, String) -> Unit,
    helpState: HelpState = LocalHelpState.current
) {
    // "Landing" is the start destination, so the host opens there each time this composition is
    // created.
    MHAnimatedNavHost(pddState.navController, "Landing") {
        composable(route = "Landing") {
            // it is the back stack entry of the Landing destination.
            LandingNavComposable(pddState, onNavigateBack, helpState, it)
        }
        composable(route = "Beneficiaire") {
            BeneficiaireNavComposable(
                beneficiaireUIState,
                onBeneficiaireSelected,
                onDisplayBottomSheet,
                beneficiaireViewModel,
                it
            )
        }
        // Each destination factory takes pddState and returns a function. That function is invoked
        // with this composable's animated scope as receiver and with the back stack entry, which
        // carries beneficiaryId.
        composable(
            route = "Situation1/{beneficiaryId}",
            arguments = listOf(navArgument("beneficiaryId") { type = NavType.StringType })
        ) { backStackEntry ->
            ChoixSituationDestination(pddState)(this, backStackEntry)
        }
        composable(
            route = "Situation2/{beneficiaryId}",
            arguments = listOf(navArgument("beneficiaryId") { type = NavType.StringType })
        ) { backStackEntry ->
            SituationDestination(pddState)(this, backStackEntry)
        }
        // stepIndex is declared IntType, so its path segment must parse as an integer; for
        // example, "Justificatif/42/ABC/1/" gives stepIndex 1.
        composable(
            route = "Justificatif/{beneficiaryId}/{situationCode}/{stepIndex}/",
            arguments = listOf(
                navArgument("beneficiaryId") { type = NavType.StringType },
                navArgument("situationCode") { type = NavType.StringType },
                navArgument("stepIndex") { type = NavType.IntType }
            )
        ) { backStackEntry ->
            JustificatifsDestination(pddState)(this, backStackEntry)
        }
        composable(
            route = "validation/{beneficiaryId}/{situationCode}/{documents}/",
            arguments = listOf(
                navArgument("beneficiaryId") { type = NavType.StringType },
                navArgument("situationCode") { type = NavType.StringType }
            )
        ) { backStackEntry ->
            ValidationScreenContent(pddState, backStackEntry)
        }
        // Unlike Situation1 and Situation2, this route ends with a slash after the identifier, for
        // example "Radiation/42/".
        composable(
            route = "Radiation/{beneficiaryId}/",
            arguments = listOf(navArgument("beneficiaryId") { type = NavType.StringType })
        ) { backStackEntry ->
            RadiationNavComposable(pddState, backStackEntry)
        }
    }
}
