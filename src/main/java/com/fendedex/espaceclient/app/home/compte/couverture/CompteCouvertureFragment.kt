/*
 * Shows a beneficiary's coverage screen by inflating the layout by hand into a DashboardBinding,
 * starting the view model's contracts and guarantee-card loads, and styling texts by whether the
 * beneficiary id is empty and whether Noemie is active. Results come back through three LiveData
 * streams, each given to its own handler with this fragment. Both click paths log a
 * CLIC_MA_COUVERTURE event, then open a bottom sheet or navigate to a PDF action.
 */
package com.fendedex.espaceclient.app.home.compte.couverture

import app.analytics.wrapper.AnalyticsWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import binding.DashboardBinding
import com.fendedex.espaceclient.R
import couverture.BaseCouvertureFragment
import yf.CouvertureBottomSheetFragment
import yf.CouvertureEventHandler
import kotlinx.coroutines.launch

class CompteCouvertureFragment : BaseCouvertureFragment() {

    @javax.inject.Inject lateinit var analyticsWrapper: AnalyticsWrapper

    private var _binding: DashboardBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so anything
     * touching views must run while the view exists.
     */
    val binding get() = _binding!!

    /**
     * Lazy, so requireArguments() runs only on first use, after the fragment has its arguments.
     */
    private val idRcuBeneficiaire: String by lazy {
        CompteCouvertureFragmentArgs.fromBundle(requireArguments()).idRcuBeneficiaire
    }

    /**
     * True gives the carousel text bold dark type and a green indicator tint; false gives regular
     * grey type and a red tint.
     */
    private val isNoemieActivated: Boolean by lazy {
        CompteCouvertureFragmentArgs.fromBundle(requireArguments()).isNoemieActivated
    }

    val viewModel: CompteCouvertureViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        val root = layoutInflater.inflate(R.layout.compte_couverture_fragment, container, false) as ConstraintLayout
        // Arguments are positional, so their order must match DashboardBinding's constructor.
        _binding = DashboardBinding(
            root,
            root.findViewById(R.id.couvertureCarteTitle),
            root.findViewById(R.id.couvertureNoemieIndicator),
            root.findViewById(R.id.couvertureContractsCard),
            root.findViewById(R.id.couvertureContractsCount),
            root.findViewById(R.id.couvertureBack),
            root.findViewById(R.id.couvertureCarteCard),
            root.findViewById(R.id.couvertureTitle),
            root.findViewById(R.id.couvertureGarantiesTitle),
            root.findViewById(R.id.couvertureGarantiesCard),
            root.findViewById(R.id.couvertureCarteSubtitle),
            root.findViewById(R.id.couvertureCarteImage),
            root.findViewById(R.id.couvertureNoemie),
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both loads run in viewModelScope, so they outlive this view; results reach the UI only
        // through the LiveData observed below, and each new view launches them again.
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.getContracts()
        }

        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.hasCarteGarantie()
        }

        analyticsWrapper.logScreenView(34)

        // Example: an empty id gives isHistoric true, so couverture_title, couverture_carte and
        // garanties_title show with motionLayout visible; any other id picks the _his strings and
        // makes motionLayout INVISIBLE, which still keeps its space.
        val isHistoric = idRcuBeneficiaire.isEmpty()
        binding.run {
            amountText.setText(if (isHistoric) R.string.couverture_title else R.string.couverture_his_title)
            binding.titleView.setText(if (isHistoric) R.string.couverture_carte else R.string.couverture_carte_his)
            (carousel as TextView).run {
                setTextColor(ContextCompat.getColor(requireContext(), if (isNoemieActivated) R.color.mine_shaft_black else R.color.dove_grey))
                typeface = if (isNoemieActivated) ResourcesCompat.getFont(requireContext(), R.font.poppins_bold) else ResourcesCompat.getFont(requireContext(), R.font.poppins_regular)
            }
            indicator.run {
                background.setTint(ContextCompat.getColor(requireContext(), if (isNoemieActivated) R.color.japanese_laurel_green else R.color.guardsman_red))
            }
            motionLayout.visibility = if (isHistoric) View.VISIBLE else View.INVISIBLE
            (motionRoot as TextView).setText(if (isHistoric) R.string.garanties_title else R.string.garanties_title_his)
        }
        binding.run {
            footerContainer.setOnClickListener { findNavController().popBackStack() }
            // primaryButton and pieChart share one handler, so both open the same sheet.
            primaryButton.setOnClickListener { showCardTpBottomSheet() }
            pieChart.setOnClickListener { showCardTpBottomSheet() }
            secondaryButton.setOnClickListener { openDalnoRio() }
            carousel.setOnClickListener(app.ui.clicks.ClickDispatcher(2, this@CompteCouvertureFragment, this))
        }

        // Observers tied to viewLifecycleOwner stop with the view and are not doubled when it is
        // recreated.
        viewModel.result.observe(viewLifecycleOwner, CouvertureEventHandler(this))
        viewModel.contractsState.observe(viewLifecycleOwner, ContractCountHandler(this))
        viewModel.carteGarantieState.observe(viewLifecycleOwner, GarantiesVisibilityHandler(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views because the fragment can outlive its view on the back stack.
        _binding = null
    }

    private fun showCardTpBottomSheet() {
        analyticsWrapper.trackEvent(
            event = AnalyticsWrapper.InteractionEvent.CLIC_MA_COUVERTURE,
            targetLabel = binding.titleView.text.toString()
        )

        // The tag lookup keeps quick repeat taps from stacking a second sheet while one is
        // attached.
        val existing = childFragmentManager.findFragmentByTag("CardTpBottomSheetDialogFragment")
        if (existing == null) {
            CouvertureBottomSheetFragment().apply {
                arguments = bundleOf("id_rcu_beneficiaire" to idRcuBeneficiaire)
            }.show(childFragmentManager, "CardTpBottomSheetDialogFragment")
        }
    }

    private fun openDalnoRio() {
        analyticsWrapper.trackEvent(
            event = AnalyticsWrapper.InteractionEvent.CLIC_MA_COUVERTURE,
            targetLabel = (binding.motionRoot as TextView).text.toString()
        )
        // navigate throws if carte_pdf_action is not reachable from the current destination.
        findNavController().navigate(
            R.id.carte_pdf_action, bundleOf(
                "documentType" to 1,
                "idRcuBeneficiaire" to idRcuBeneficiaire
            )
        )
    }

    companion object {
        /** The dashboard's card click: the same as the secondary button, whose label [binding] shows. */
        fun handleDashboardClick(fragment: CompteCouvertureFragment, binding: DashboardBinding) = fragment.openDalnoRio()

        /** The coverage card's click: the same as the primary button, whose title [binding] shows. */
        fun onCouvertureClicked(fragment: CompteCouvertureFragment, binding: DashboardBinding) = fragment.showCardTpBottomSheet()
    }
}
