/*
 * Click listener that forwards to the professional detail fragment according to an action code.
 */
package app.professional

import android.view.View
import app.okhttp.ClickTracer

class OnClickDispatcher constructor(
    val host: ProfessionalDetailFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            when (action) {
                0 -> host.updateSection(force = false, useAnimation = false)
                else -> host.setLoading(true)
            }
        } finally {
            ClickTracer.onClickExit()
        }
    }
}
