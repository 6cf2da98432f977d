/*
 * Shows one screen of care sub-type choices. It reads an identifier from the navigation arguments,
 * asks the view model to fetch its details, and fills a choice list, title and note when the state
 * becomes Fetched. The view binding lives from onCreateView to onDestroyView, and its header is
 * handed to the base class. Picking an item in the list calls the view model's launchItem.
 */
package com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.demande.arborescence.ArborescenceViewModel
import app.demande.arborescence.ChoiceAdapter
import app.demande.arborescence.DemandeArborescenceSousTypeSoinFragmentArgs
import binding.DemandeArborescenceSousTypeSoinFragmentBinding
import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceSousTypeSoinViewModel.ViewState

class DemandeArborescenceSousTypeSoinFragment
    : BaseDemandeArborescenceSousTypeSoinFragment<DemandeArborescenceSousTypeSoinViewModel>() {

    // Lazy, because requireArguments throws until arguments are attached; it is first read in
    // onViewCreated.
    private val identifierArg: String by lazy {
        DemandeArborescenceSousTypeSoinFragmentArgs.fromBundle(requireArguments()).identifier
    }

    private var binding: DemandeArborescenceSousTypeSoinFragmentBinding? = null
    override val viewModel: DemandeArborescenceSousTypeSoinViewModel by viewModels()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return DemandeArborescenceSousTypeSoinFragmentBinding.inflate(layoutInflater, container, false).also {
            binding = it
            // The base class gets the header binding before the root view is returned.
            headerBinding = it.header
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fetchScreenDetails(identifierArg)
        viewModel.state.observe(viewLifecycleOwner) {
            // Observation is tied to the view lifecycle, which ends before onDestroyView clears
            // the binding.
            binding!!.run {
                if (it is ViewState.Fetched) it.details.apply {
                    spinnerTextLayout.adapter = ChoiceAdapter(items) { item -> viewModel.launchItem(item) }
                    spinnerDropdown.text = titre
                    spinnerEditText.text = note
                }
            }
        }
    }

    val arborescenceViewModel: ArborescenceViewModel
        get() = viewModel

    override val currentStep2: Int = 2

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
