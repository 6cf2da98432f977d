package app.reimbursement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import com.fendedex.espaceclient.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The requests linked to a reimbursement file, opened from the file's details.
 */
class DemandesRemboursementBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.default_bottom_sheet, container, false)
        view.findViewById<TextView>(R.id.bottomSheetHeader).setText(R.string.remboursement_details_voir_demandes_button)
        view.findViewById<TextView>(R.id.bottomSheetText).text =
            getString(R.string.remboursement_details_id_number, requireArguments().getString(ARG_NUMERO_DOSSIER))
        view.findViewById<Button>(R.id.bottomSheetValidate).apply {
            setText(R.string.close_label)
            setOnClickListener { dismiss() }
        }
        return view
    }

    companion object {
        const val TAG = "DemandesRemboursementBottomSheetDialogFragment"
        private const val ARG_NUMERO_DOSSIER = "numeroDossier"

        fun newInstance(numeroDossier: String) = DemandesRemboursementBottomSheetDialogFragment().apply {
            arguments = bundleOf(ARG_NUMERO_DOSSIER to numeroDossier)
        }
    }
}
