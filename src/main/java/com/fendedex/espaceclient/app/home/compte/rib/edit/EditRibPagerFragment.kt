/*
 * Hosts a three-step RIB add-or-edit flow in a pager that the user cannot swipe, with a stepper
 * header above it. The pager adapter receives this fragment as its
 * RibEditAdapter.ItemClickListener. Its goToPage hides the keyboard, recomputes every step state
 * and moves the pager. Its saveRib posts the holder, IBAN and BIC for the beneficiary through the
 * view model, whose uiState is handed to RibFinishNavigation. Analytics events tell adding apart
 * from modifying, using the isRibEmpty argument, and the screen opening apart from the form being
 * sent.
 */
package com.fendedex.espaceclient.app.home.compte.rib.edit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fendedex.espaceclient.R
import app.analytics.wrapper.AnalyticsWrapper
import com.fendedex.espaceclient.app.home.compte.rib.CompteRibViewModel
import nav.CallListener
import app.rib.nav.RibFinishNavigation
import app.documents.StepperItem
import binding.CompteRibEditFragmentBinding
import parcours.ParcoursType

class EditRibPagerFragment : CallListener(), RibEditAdapter.ItemClickListener {

    /**
     * Scoped to this fragment, so the posted RIB and its uiState last only as long as this screen.
     */
    private val viewModel: CompteRibViewModel by viewModels()
    var binding: CompteRibEditFragmentBinding? = null
    val idRcuBeneficiaire: String by lazy {
        EditRibPagerFragmentArgs.fromBundle(requireArguments()).idRcuBeneficiaire
    }
    private val isNewRib: Boolean by lazy {
        EditRibPagerFragmentArgs.fromBundle(requireArguments()).isRibEmpty
    }
    /**
     * Must be assigned before onViewCreated builds the adapter, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsWrapper: AnalyticsWrapper

    // The first step starts in state 2 (current page), the others in state 1 (later pages)
    private val steps: List<StepperItem> = listOf(
        StepperItem(5, 2),
        StepperItem(6, 1),
        StepperItem(7, 1)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = CompteRibEditFragmentBinding.bind(
            layoutInflater.inflate(
                R.layout.compte_rib_edit_fragment,
                container,
                false
            )
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sends the "screen shown" variant of the tracking event; saveRib later sends the form
        // variant.
        trackRibPage(true)
        binding!!.thirdView.setOnClickListener {
            findNavController().navigateUp()
        }
        binding!!.titleView.loadStepperItems(steps)
        binding!!.pagerView.adapter = RibEditAdapter(this, analyticsWrapper)
        // With swiping off, the pages change only through goToPage.
        binding!!.pagerView.isUserInputEnabled = false
        // Bound to the view lifecycle, so RibFinishNavigation stops receiving states once the view
        // is destroyed.
        viewModel.uiState.observe(viewLifecycleOwner, RibFinishNavigation(this))

    }

    override fun saveRib(titulaire: String, iban: String, bic: String) {
        viewModel.postRib(idRcuBeneficiaire, iban = iban, bic = bic, accountHolder = titulaire)
        // Sent right after the post is started, not after the post succeeds.
        trackRibPage(false)
    }

    override fun goToPage(position: Int) {
        (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            (requireActivity().currentFocus ?: View(requireContext())).windowToken, 0
        )
        binding!!.titleView.apply {
            // With position 1 the three steps end in states 3, 2, 1; position 0 gives 2, 1, 1, the
            // starting layout.
            // 3 for the steps before the shown page, 2 for the shown page, 1 for the steps after it;
            // loading the new list redraws the stepper with the new states.
            loadStepperItems(stepperItems.mapIndexed { index, stepperItem ->
                StepperItem(stepperItem.type.ordinal + 1, if (index < position) 3 else if (index == position) 2 else 1)
            })
        }
        binding!!.pagerView.setCurrentItem(position)
        // Rebinds the page just shown so it reflects the current state.
        binding!!.pagerView.adapter?.notifyItemChanged(position)
    }

    fun trackRibPage(init: Boolean) {

        // Branch order matters: isNewRib with init is tested before isNewRib alone. For example,
        // isNewRib false with init true gives COORDONNEES_BANCAIRE_MODIFICATION_RIB, and isNewRib
        // true with init false gives FORM_COORDONNEES_BANCAIRE_AJOUT_RIB.
        viewModel.sendAction(
            when {
                //séquence ajout
                isNewRib && init -> ParcoursType.COORDONNEES_BANCAIRE_AJOUT_RIB
                isNewRib -> ParcoursType.FORM_COORDONNEES_BANCAIRE_AJOUT_RIB
                //séquence modification
                init -> ParcoursType.COORDONNEES_BANCAIRE_MODIFICATION_RIB
                else -> ParcoursType.FORM_COORDONNEES_BANCAIRE_MODIFICATION_RIB
            }
        )

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding; any use of binding!! after this point throws.
        binding = null

    }
}
