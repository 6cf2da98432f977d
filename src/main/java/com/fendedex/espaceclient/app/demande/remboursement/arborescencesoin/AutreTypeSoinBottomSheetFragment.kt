/*
 * Shows a bottom sheet where the user picks a care type from a spinner and confirms it with a
 * button that passes the chosen care to a listener. The caller must assign items before the view
 * is created, and set listener, for the sheet to work. The spinner lists a prompt first, then each
 * item's label, and gets a SoinTypeSpinnerListener built with this fragment. Both binding and
 * listener are cleared when the view is destroyed.
 */
package com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.fendedex.espaceclient.R
import app.analytics.wrapper.AnalyticsWrapper
import app.demande.arborescence.HiltBottomSheetBase
import app.demande.arborescence.SoinTypeSpinnerListener
import app.documents.CareItem
import com.fendedex.espaceclient.binding.TypeSoinBottomsheetFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AutreTypeSoinBottomSheetFragment : HiltBottomSheetBase() {

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    /**
     * If this is still unset when onViewCreated runs, the spinner gets no adapter and no selection
     * listener, so nothing can be picked.
     */
    lateinit var items: List<CareItem.CareType>


    internal var binding: TypeSoinBottomsheetFragmentBinding? = null

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    var selectedCare: CareItem? = null

    var listener: OnTypeSoinSelectedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TypeSoinBottomsheetFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        analyticsWrapper.logScreenView(60)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.autreTypeSoinNextButton.setOnClickListener {
            // When no care has been selected yet, the click does nothing.
            selectedCare?.let { listener?.onTypeSelected(it) }
        }
        // The spinner is only filled once the caller has provided the items
        if (::items.isInitialized) {
            binding!!.autreTypeSoinSpinner.adapter = ArrayAdapter(
                requireContext(), R.layout.simple_spinner_item,
                mutableListOf<String>().apply {
                    add(requireContext().getString(R.string.demande_autre_type_soin_choose_value_spinner))
                    items.forEach { add(it.libelle) }
                }.toTypedArray()
            )
            binding!!.autreTypeSoinSpinner.onItemSelectedListener = SoinTypeSpinnerListener(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Because the listener is dropped here, a caller that reuses this fragment must set it
        // again before a new view is shown.
        listener = null
        binding = null
    }

    interface OnTypeSoinSelectedListener {
        fun onTypeSelected(item: CareItem)
    }
}
