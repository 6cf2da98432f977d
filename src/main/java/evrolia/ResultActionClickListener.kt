package evrolia

import android.view.View
import com.fendedex.espaceclient.app.psv.appointment.result.ValvaTixActivity
import wh.SortFragment

class ResultActionClickListener(fragment: ValvaTixActivity, actionCode: Int) : View.OnClickListener {
    private val fragment: ValvaTixActivity
    private val actionCode: Int
    /**
     * Creates the handler for a user interaction with the professional result screen.
     *
     * @param actionCode
     * Identifier of the triggered action
     * @param fragment
     * Professional result activity
     */
    init {
        this.fragment = fragment
        this.actionCode = actionCode
    }

    override fun onClick(v: View?) {
        when (actionCode) {
            // Only code 0 opens sorting. Every other code opens the edit bottom sheet.
            BUTTON_SORT -> {
                // Looking up the "SortBottomSheet" tag first keeps repeated taps from stacking
                // several sort sheets. The lookup tag and the show tag must stay identical.
                if (fragment.getSupportFragmentManager().findFragmentByTag("SortBottomSheet") == null) {
                    val fragmentSort: SortFragment = SortFragment()
                    fragmentSort.show(fragment.getSupportFragmentManager(), "SortBottomSheet")
                }
            }
            else -> fragment.showEditBottomSheet()
        }
    }

    companion object {
        private val BUTTON_SORT: Int = 0
    }
}
