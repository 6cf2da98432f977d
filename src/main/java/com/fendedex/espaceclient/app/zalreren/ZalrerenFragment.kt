/*
 * Hosts the Compose screen for the ZALREREN parcours and hooks it to callbacks from
 * ZalrerenBaseFragment. When the view is created, the parcours start is sent through
 * postesSoinsViewModel. The view is then returned as a ComposeView whose content has access to the
 * analytics wrapper through cacheState. When the view is destroyed, the fragment pops the back
 * stack. When the sheet is dismissed, the two view models are refreshed and reset.
 */
package com.fendedex.espaceclient.app.zalreren

import app.analytics.wrapper.AnalyticsWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fendedex.espaceclient.app.zalreren.beneficiary.BeneficiairesViewModel
import com.fendedex.espaceclient.app.zalreren.postessoins.PostesSoinsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import parcours.ParcoursType
import ui.state.cacheState
import ui.state.rememberState

@AndroidEntryPoint
class ZalrerenFragment : ZalrerenBaseFragment() {

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    /**
     * viewModels() scopes both view models to this fragment, so they survive configuration changes
     * but not removal of the fragment.
     */
    private val postesSoinsViewModel: PostesSoinsViewModel by viewModels()
    private val beneficiairesViewModel: BeneficiairesViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is discarded, and the ComposeView below is what the fragment
        // displays.
        super.onCreateView(inflater, container, savedInstanceState)

        // send action : user enter in zalreren parcours
        postesSoinsViewModel.sendAction(ParcoursType.ZALREREN_DEBUT_PARCOURS)

        return ComposeView(requireContext()).apply {
            setContent {
                // The state remembered from analyticsWrapper is provided as cacheState, so
                // composables inside can read it without passing it through parameters.
                CompositionLocalProvider(cacheState provides rememberState(analyticsWrapper)) {
                    (ZalrerenScaffoldContent(this@ZalrerenFragment) as @Composable () -> Unit)()
                }
            }
        }
    }

    override fun onViewDestroyed() {
        findNavController().popBackStack()
    }

    override fun onSheetDismissed() {
        // Postes soins data is reloaded, and then beneficiary state is cleared.
        postesSoinsViewModel.refresh()
        beneficiairesViewModel.reset()
    }
}
