/*
 * Hosts the account home screen. onCreateView inflates and keeps the binding, onViewCreated starts
 * the account load and registers CompteStateRenderer on compteState, and onDestroyView drops the
 * binding. The view model is activity-scoped, so its state and idRcuBeneficiaire are shared with
 * other fragments of the same activity, and navigation to the settings and RIB screens passes that
 * id.
 */
package com.fendedex.espaceclient.app.home.compte

import app.account.UiAccount
import app.analytics.wrapper.AnalyticsWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import binding.HomeCompteBinding
import kotlinx.coroutines.launch
import parcours.ParcoursType
import app.compte2.BaseCompteFragment
import ui.HomeFragmentDirections

class HomeCompteFragment : BaseCompteFragment() {

    companion object {
        private const val DEFAULT_INDEX = 0

        /**
         * With no RIB, the add-RIB journey step is launched without being awaited, so navigation
         * to the RIB edit pager happens at once; otherwise the existing RIB screen opens.
         */
        fun HomeCompteFragment.navigateToBeneficiaire(uiAccount: UiAccount) {
            if (uiAccount.isRibEmpty) {
                viewModel.viewModelScope.launch {
                    viewModel.sendAction(ParcoursType.COORDONNEES_BANCAIRE_AJOUT_RIB)
                }
                findNavController().navigate(HomeFragmentDirections.actionToEditRibPager(viewModel.idRcuBeneficiaire))
            } else {
                findNavController().navigate(HomeFragmentDirections.actionToRibFragment(viewModel.idRcuBeneficiaire))
            }
        }
    }

    lateinit var analyticsWrapper: AnalyticsWrapper

    override fun onResume() {
        super.onResume()
        analyticsWrapper.logScreenView(24)
    }

    val viewModel: HomeCompteViewModel by activityViewModels()

    var binding: HomeCompteBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return HomeCompteBinding.inflate(layoutInflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadCompte()
        binding!!.apply {
            compteSettings.setOnClickListener { parameters() }
            // The observer is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed, before binding is nulled, and the renderer's binding!! is not reached
            // after onDestroyView.
            viewModel.compteState.observe(viewLifecycleOwner, CompteStateRenderer(this@HomeCompteFragment))
        }
    }

    override fun showContent() {
        binding!!.flipper.displayedChild = DEFAULT_INDEX
    }

    override fun retry() {
        binding!!.flipper.displayedChild = DEFAULT_INDEX
        // Clearing the id returns the load to the main insured.
        viewModel.idRcuBeneficiaire = ""
        viewModel.loadCompte()
    }

    private fun parameters() {
        findNavController().navigate(HomeFragmentDirections.actionToParametersPager(viewModel.idRcuBeneficiaire))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
