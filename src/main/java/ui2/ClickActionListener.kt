/*
 * One click listener that routes on an integer tag to differently typed owners. Tag 0 runs a view
 * callback, 1 lowers a number selector's value, 2 pops the code-entry fragment's back stack, 3
 * calls the phone-entry fragment's next handler, and any other tag calls the finish fragment's
 * handler. Every click is wrapped in ClickTracer enter and exit calls.
 */
package ui2

import android.view.View
import androidx.navigation.fragment.findNavController
import com.fendedex.espaceclient.app.utils.view.NumberSelectorView
import com.fendedex.espaceclient.app.visio.VisioEnterCodeFragment
import com.fendedex.espaceclient.app.visio.VisioEnterPhoneFragment
import com.fendedex.espaceclient.app.visio.VisioFinishFragment
import app.okhttp.ClickTracer

class ClickActionListener(
    protected val tag: Int,
    protected val owner: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            // The owner must have the type its tag expects, or the cast throws a
            // ClassCastException.
            when (tag) {
                0 -> owner.let { it as ((View) -> Unit) }.invoke(view)
                1 -> owner.let { it as NumberSelectorView }.apply {
                    // The value never goes below 2
                    if (selectedValue > 2) {
                        selectedValue--
                    }
                    // Buttons are refreshed even when the value did not change; for example, at 2
                    // the value stays 2.
                    updateButtons()
                }
                2 -> owner.let { it as VisioEnterCodeFragment }.findNavController().popBackStack()
                3 -> VisioEnterPhoneFragment.onNextClicked(owner as VisioEnterPhoneFragment)
                else -> VisioFinishFragment.onFinishClicked(owner as VisioFinishFragment)
            }
        } finally {
            // Kept in finally so the exit call always pairs with the enter call, even when a
            // handler throws.
            ClickTracer.onClickExit()
        }
    }
}
