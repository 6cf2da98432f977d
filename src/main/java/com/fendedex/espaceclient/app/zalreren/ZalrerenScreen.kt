/*
 * Builds the simulator screen: a modal bottom sheet wraps a scaffold, and the top bar and body
 * share one scroll-reset host, so both act on the same scroll state and nav controller. The sheet
 * content follows a shared view model's state. A help sheet state object, built from that view
 * model and the sheet state, goes to both the sheet content and the navigation content.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import app.zalreren.help.HelpBottomSheetState
import com.fendedex.espaceclient.app.zalreren.sheets.BottomSheetViewModel

/**
 * Root of the simulator: the help sheet around a scaffold with the top bar and the nav host.
 * [onOpenPdf] opens the guarantees table, [onBack] leaves the simulator.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ZalrerenScreen(onOpenPdf: () -> Unit, onBack: () -> Unit) {
    val navController = rememberNavController()
    val scope = rememberCoroutineScope()
    val scroll = rememberScrollState()
    // Keyed on navController, so the host is rebuilt only when a new controller is created.
    val host = remember(navController) { ScrollResetController(scroll, navController, scope) }
    val actions = remember(navController) { ZalrerenNavigationActions(navController) }
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val sheetViewModel = hiltViewModel<BottomSheetViewModel>()
    val helpSheet = remember(sheetViewModel, sheetState) { HelpBottomSheetState(sheetViewModel, sheetState, scope) }
    // Collected as Compose state, so each new value of sharedUiState recomposes the sheet content.
    val sheet by sheetViewModel.sharedUiState.collectAsState()

    ModalBottomSheetLayout(
        sheetContent = { ZalrerenSheetContent(sheet, helpSheet) },
        sheetState = sheetState
    ) {
        Scaffold(topBar = { ZalrerenContent(host, onBack) }) { padding ->
            remember(host, actions, onOpenPdf, helpSheet) {
                ZalrerenNavContent(host, actions, onOpenPdf, helpSheet)
            }(padding)
        }
    }
}
