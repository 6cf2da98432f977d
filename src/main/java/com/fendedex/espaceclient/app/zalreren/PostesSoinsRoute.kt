/*
 * Shows the care-item tree screen for the beneficiary named in the back stack entry. Its callbacks
 * are wired to the navigation actions, the outer selection callback and PostesSoinsViewModel. The
 * view model's state flow is collected as Compose state.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.fendedex.espaceclient.app.zalreren.postessoins.ArborescenceSoinsScreen
import com.fendedex.espaceclient.app.zalreren.postessoins.PostesSoinsViewModel
import ui.state.HelpState

@Composable
fun PostesSoinsRoute(
    actions: ZalrerenNavigationActions,
    onSelect: (String?, String?, String?, String?, String?) -> Unit,
    navigation: HelpState,
    backStackEntry: NavBackStackEntry
) {
    // The route must carry a beneficiaryId argument, and a missing one throws here.
    val beneficiaryId = backStackEntry.arguments?.getString("beneficiaryId")!!
    val model: PostesSoinsViewModel = hiltViewModel()

    // The effect is keyed only on the lifecycle, so the effect object built on a later composition
    // is ignored unless the lifecycle changes.
    DisposableEffect(backStackEntry.lifecycle, PostesSoinsObserverEffect(backStackEntry, navigation, model, beneficiaryId))

    val state by model.state.collectAsState()

    // These handlers are remembered per actions and beneficiary, so recomposition reuses them
    // unless either of those changes.
    val onPosteSelect = remember(actions, beneficiaryId) { PosteSelectHandler(actions, beneficiaryId) }
    val onSimulationSelect = remember(actions, beneficiaryId) { SimulationSelectHandler(actions, beneficiaryId) }
    val onCategorieSelect = remember(actions, beneficiaryId) { CategorieSelectHandler(actions, beneficiaryId) }
    val onError = remember(onSelect) { ZalrerenSingleArgForwarder(onSelect) }
    ArborescenceSoinsScreen(
        arborescencesSoinsState = state,
        onGoToCategorie = onPosteSelect,
        onTooltipClicked = PostesSoinsLoadHandler(model),
        onHideDialog = PostesSoinsRefreshHandler(model),
        onGoToSimuler = onSimulationSelect,
        onGoToSousCategorie = onCategorieSelect,
        onPosteClick = PosteSelectedHandler(model, beneficiaryId),
        onError = onError,
    )
}
