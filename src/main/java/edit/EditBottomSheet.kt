/*
 * A bottom sheet whose two texts come from its arguments bundle and whose three buttons each
 * dismiss it before calling one editor method.
 */
package edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.fendedex.espaceclient.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Shows the current search (speciality and address) and hands the chosen change to [editor]: the
 * speciality restarts the flow, the address goes back to the address step, close leaves the
 * results.
 */
class EditBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set by the caller after creation and never written to the arguments bundle. A sheet the
     * system recreates therefore has a null editor, and its buttons only dismiss.
     */
    var editor: SearchEditor? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.edit_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the sheet was not built through newInstance; a missing key
        // sets a null text.
        view.findViewById<TextView>(R.id.specialityText).text = requireArguments().getString(SPECIALITY_NAME_KEY)
        view.findViewById<TextView>(R.id.addressText).text = requireArguments().getString(ADDRESS_LABEL_KEY)
        view.findViewById<View>(R.id.editSpecialityButton).setOnClickListener { dismiss(); editor?.forward() }
        view.findViewById<View>(R.id.editAddressButton).setOnClickListener { dismiss(); editor?.openFirstStep() }
        view.findViewById<View>(R.id.closeButton).setOnClickListener { dismiss(); editor?.closeScreen() }
    }

    companion object {
        private const val SPECIALITY_NAME_KEY = "speciality_name"
        private const val ADDRESS_LABEL_KEY = "address_label"

        /**
         * Stores both labels under the private keys that onViewCreated reads back.
         */
        fun newInstance(specialityName: String, addressLabel: String) = EditBottomSheet().apply {
            arguments = bundleOf(SPECIALITY_NAME_KEY to specialityName, ADDRESS_LABEL_KEY to addressLabel)
        }
    }
}
