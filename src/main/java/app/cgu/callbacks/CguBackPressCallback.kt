/*
 * Handles back presses for CguActivity: while the legal-notice fragment view is visible, back only
 * hides it. Otherwise back finishes the activity. Passing true enables the callback from the
 * start.
 */
package app.cgu.callbacks

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.fendedex.espaceclient.app.cgu.CguActivity

class CguBackPressCallback(private val activity: CguActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (activity.binding!!.homeCompteLegalNoticeCguFragment.visibility == View.VISIBLE) {
            activity.binding!!.homeCompteLegalNoticeCguFragment.visibility = View.GONE
        } else {
            activity.finish()
        }
    }
}
