/*
 * Lists the requests of one reimbursement file. The file number comes in through the arguments,
 * titles the sheet and filters the list that listDemandes builds. The view model is looked up
 * through the activity's default factory.
 */
package app.reimbursement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.suivi.HomeSuiviViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The requests linked to a reimbursement file (those under the same file number), opened from the
 * file's details. Its view model is built by the activity's factory.
 */
class DemandesRemboursementBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * The store is still this fragment's own, so the sheet gets its own HomeSuiviViewModel
     * instance; only the factory is borrowed from the activity.
     */
    private val viewModel by viewModels<HomeSuiviViewModel>(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.demandes_remboursement_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val numeroDossier = requireArguments().getString(ARG_NUMERO_DOSSIER)
        view.findViewById<TextView>(R.id.demandesTitle).text = getString(R.string.remboursement_details_id_number, numeroDossier)
        // listDemandes keeps asking for the next page while a page holds 10 items. It then shows
        // only the requests whose noDossier equals this number, or the no-request text when none
        // match.
        viewLifecycleOwner.listDemandes(viewModel, view, R.string.remboursement_details_aucune_demande) { it.noDossier == numeroDossier }
    }

    companion object {
        const val TAG = "DemandesRemboursementBottomSheetDialogFragment"
        private const val ARG_NUMERO_DOSSIER = "numeroDossier"

        /**
         * The file number travels in the arguments bundle, which the fragment manager restores
         * when it recreates the sheet.
         */
        fun newInstance(numeroDossier: String) = DemandesRemboursementBottomSheetDialogFragment().apply {
            arguments = bundleOf(ARG_NUMERO_DOSSIER to numeroDossier)
        }
    }
}
