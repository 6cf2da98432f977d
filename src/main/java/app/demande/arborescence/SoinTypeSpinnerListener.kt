/*
 * Tracks the care-type spinner of the other-care bottom sheet. Picking a real entry stores it as
 * the fragment's selected care and enables the next button, while the first entry disables that
 * button.
 */
package app.demande.arborescence

import android.view.View
import android.widget.AdapterView
import app.okhttp.ClickTracer
import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.AutreTypeSoinBottomSheetFragment

class SoinTypeSpinnerListener(
    val fragment: AutreTypeSoinBottomSheetFragment
) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>) { }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        ClickTracer.onItemSelectedEnter(view)
        try {
            when {
                position > 0 -> {
                    // Spinner positions are shifted by one from items, so position 3 selects
                    // items[2].
                    fragment.selectedCare = fragment.items[position - 1]
                    fragment.binding!!.autreTypeSoinNextButton.isEnabled = true
                }
                else -> fragment.binding!!.autreTypeSoinNextButton.isEnabled = false
            }
        } finally {
            ClickTracer.onItemSelectedExit()
        }
    }
}
