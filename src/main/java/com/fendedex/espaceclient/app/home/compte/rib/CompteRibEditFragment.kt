/*
 * Shows a bottom sheet whose title is fixed and whose text embeds the "users_name" argument,
 * falling back to an empty string when it is absent. Pressing validate closes the sheet and then
 * calls the optional editDoneListener. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.fendedex.espaceclient.app.home.compte.rib

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import binding.DefaultBottomSheetBinding
import com.fendedex.espaceclient.R
import jalvovex.RibFragmentHiltBase

class CompteRibEditFragment : RibFragmentHiltBase() {

    interface EditDoneListener {
        fun onEditDone()
    }

    private var binding: DefaultBottomSheetBinding? = null
    /**
     * Set by the caller; if it is left null, validating only closes the sheet.
     */
    var editDoneListener: EditDoneListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DefaultBottomSheetBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.bottomSheetHeader.setText(R.string.compte_edit_info_title)
        (binding!!.bottomSheetText as TextView).text = getString(R.string.compte_edit_info_text, arguments?.getString("users_name", ""))
        binding!!.bottomSheetValidate.setOnClickListener {
            // The sheet is dismissed before the listener runs, so the listener sees it already
            // closing.
            dismissAllowingStateLoss()
            editDoneListener?.onEditDone()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy.
        binding = null
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
