package com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.demande.arborescence.ArborescenceViewModel
import app.demande.arborescence.ChoiceAdapter
import app.demande.arborescence.DemandeArborescenceQuestionFragmentArgs
import binding.ArborescenceQuestionBinding
import app.documents.CareItem

class DemandeArborescenceQuestionFragment : BaseDemandeArborescenceQuestionFragment<ArborescenceViewModel>() {
    /**
     * Indicates the current step of flow
     */
    override val currentStep2: Int = 3

    /**
     * The delegate is kept so this fragment can call the soin-specific fetch; viewModel returns
     * the same instance typed as the base class.
     */
    private val viewModelDelegate = viewModels<DemandeArborescenceQuestionSoinViewModel>()
    override val viewModel: ArborescenceViewModel
        get() = viewModelDelegate.value

    /**
     * Lazy because arguments can only be read once the fragment is attached; it is first read in
     * onViewCreated.
     */
    private val identifier: String by lazy {
        DemandeArborescenceQuestionFragmentArgs.fromBundle(requireArguments()).identifier
    }

    /**
     * Nulled in onDestroyView so the view hierarchy is not retained while the fragment sits on the
     * back stack.
     */
    private var _binding: ArborescenceQuestionBinding? = null

    override fun onItemClicked(item: CareItem) {
        // Runs before navigating, so the view model records the item before the next step starts.
        viewModel.launchItem(item)
        navigator.navigateToStep(this, item.nextStep, item.isSnr, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding = ArborescenceQuestionBinding.inflate(layoutInflater, container, false)
        _binding = binding
        headerBinding = binding.header

        return binding.root
    }

    /**
     * This method is called when the view for this fragment has been created and is ready to be used.
     * It is called after the onCreateView() method.
     * @param view The view that has been created.
     * @param savedInstanceState The saved instance state of this fragment, if available.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observe les résultats de la récupération des détails de la question du soin
        viewModelDelegate.value.fetchScreenDetailsQuestionSoin(identifier)
        // Bound to viewLifecycleOwner, so no emission arrives after onDestroyView and the !! below
        // never sees a null binding. A retained Fetched value is replayed when the view is
        // recreated.
        viewModelDelegate.value.state.observe(viewLifecycleOwner) { viewState ->
            val viewBinding = _binding!!
            when (viewState) {
                is DemandeArborescenceQuestionSoinViewModel.ViewState.Fetched -> {
                    val adapter = ChoiceAdapter(viewState.details.items) { item ->
                        onItemClicked(item)
                    }

                    viewBinding.recyclerView.adapter = adapter
                    viewBinding.headerTextView.text = viewState.details.question
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
