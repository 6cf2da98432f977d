/*
 * Hosts the demand screens in one fragment. onCreateView returns a ComposeView whose content is a
 * NavHost with details, respond and confirmation destinations, and each destination receives the
 * fragment, its parsed arguments and navigation helpers. Both view models are scoped to the
 * fragment, so the three destinations share them. When a sheet is dismissed, the details are
 * fetched again and the respond state's succeeded flag is cleared.
 */
package com.fendedex.espaceclient.app.home.suivi.demand

import app.analytics.wrapper.AnalyticsWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.fendedex.espaceclient.app.home.suivi.demand.detail.SelteVoViewModel
import com.fendedex.espaceclient.app.home.suivi.demand.respond.RespondViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.seltevo.fetchDemandDetails
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.navigation2.AppTheme

/**
 * Demand detail fragment hosting three Compose destinations:
 *  - [SelteVoRoute]: the demand summary
 *  - [RespondRoute] / [ConfirmationRoute]: the "délai de réponse" flow and its confirmation
 */
@AndroidEntryPoint
class SelteVoFragment : BaseSelteVoFragment() {

    @Inject
    lateinit var analytics: AnalyticsWrapper

    override fun onSheetDismissed() {
        val vm = detailViewModel
        // The arguments are parsed again from the fragment's bundle; requireArguments throws if
        // the fragment has no bundle.
        val args = SelteVoArgs.fromBundle(requireArguments())

        vm.viewModelScope.launch {
            vm.fetchDemandDetails(args)
        }
        // Reset the respond screen state.
        respondViewModel.uiState.update { it.copy(succeeded = false) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class's setup runs, but its returned view is ignored in favour of the
        // ComposeView below.
        super.onCreateView(inflater, container, savedInstanceState)

        val args = SelteVoArgs.fromBundle(requireArguments())

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // this@apply is the ComposeView itself; the dismiss actions use it to reach
                    // the fragment-level NavController.
                    SelteVoNavHost(this@SelteVoFragment, args, composeView = this@apply)
                }
            }
        }
    }

    val detailViewModel: SelteVoViewModel by viewModels()
    internal val respondViewModel: RespondViewModel by viewModels()

    @Composable
    private fun SelteVoNavHost(
        fragment: SelteVoFragment,
        params: SelteVoArgs,
        composeView: ComposeView
    ) {
        // This inner controller is kept across recompositions and drives only the three
        // destinations below.
        val navController = rememberNavController()
        NavHost(
            navController = navController,
            startDestination = "details"
        ) {
            // The summary destination receives its own back stack entry, so its resume observer
            // follows that entry's lifecycle rather than the fragment's.
            composable("details") { backStackEntry ->
                DetailScreenContent(fragment, params, SelteVoNavActions(navController), composeView, backStackEntry)
            }
            composable("respond") {
                RespondScreenContent(fragment, params, SelteVoNavActions(navController), navController)
            }
            composable("confirmation") {
                ConfirmationContent(fragment, params, composeView)
            }
        }
    }
}
