/*
 * Shows the reimbursement step that asks whether another insurer is involved. Its two buttons call
 * the view model's positive or negative choice. The fragment then observes the view model's
 * otherInsurerResult through an OtherInsurerResultHandler built with this fragment. The binding
 * exists only between onCreateView and onDestroyView, and its header is handed to the base class
 * as headerBinding.
 */
package com.fendedex.espaceclient.app.demande.remboursement.autremutuelle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.fendedex.espaceclient.app.demande.remboursement.autremutuelle.AutreMutuelleFragmentBase
import app.documents.DemandeStep
import app.reimbursement.otherinsurer.OtherInsurerResultHandler
import com.fendedex.espaceclient.binding.DemandeNouveauRemboursementFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DemandeRemboursementAutreMutuelleFragment : AutreMutuelleFragmentBase() {
    companion object {
        private const val DEFAULT_STEP = 0
    }

    override val currentStep = DemandeStep.STEP_REMBOURSEMENT_AUTRE_MUTUELLE
    internal val viewModel by viewModels<DemandeRemboursementAutreMutuelleViewModel>()


    private var binding: DemandeNouveauRemboursementFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base call's returned view is discarded; this fragment supplies its own root.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DemandeNouveauRemboursementFragmentBinding.inflate(layoutInflater, container, false)
        // Set before the root is returned, so headerBinding is assigned before onViewCreated runs
        // in this class and the base class.
        headerBinding = binding!!.header
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.nouveauRemboursementNegativeButton.setOnClickListener {
            viewModel.onNegativeChoice()
        }
        binding!!.nouveauRemboursementPositiveButton.setOnClickListener {
            viewModel.onPositiveChoice()
        }
        // Tied to viewLifecycleOwner, so the observer stops with the view and is registered again
        // each time a new view is created.
        viewModel.otherInsurerResult.observe(viewLifecycleOwner, OtherInsurerResultHandler(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        analyticsWrapper.logScreenView(55)
    }
}
