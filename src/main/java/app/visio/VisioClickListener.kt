/*
 * Handles two different clicks chosen by kind. Kind 0 hides the visioInfo view of a
 * VisioEnterPhoneBinding, and any other value calls navigateHome on a VisioFinishFragment. target
 * must match kind or the cast fails. Both branches run between ClickTracer.onClickEnter and
 * onClickExit.
 */
package app.visio

import android.view.View
import app.okhttp.ClickTracer
import binding.VisioEnterPhoneBinding
import com.fendedex.espaceclient.app.visio.VisioFinishFragment

internal class VisioClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val active = target as VisioEnterPhoneBinding
                ClickTracer.onClickEnter(view)
                try {
                    // GONE also removes the view from layout, so it takes no space.
                    active.visioInfo.visibility = View.GONE
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            else -> {
                val active = target as VisioFinishFragment
                ClickTracer.onClickEnter(view)
                try {
                    active.navigateHome()
                } finally {
                    ClickTracer.onClickExit()
                }
            }

        }
    }

}
