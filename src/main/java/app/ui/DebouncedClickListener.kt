/*
 * Runs a ViewClickAction on each click but drops any click within 200 ms of the last accepted one.
 * ClickTracer is stopped on every path, even when the action throws.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import app.okhttp.ClickTracer

class DebouncedClickListener(action: ViewClickAction) : View.OnClickListener {
    private val debounceMillis = 200
    private var lastClickTime = 0L
    private val action: (View) -> Unit = action
    override fun onClick(view: View) {

        ClickTracer.start(view)

        try {
            // Rejected clicks leave lastClickTime unchanged, and its start value of 0 lets the
            // first click through.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceMillis) {
                ClickTracer.stop()
                return
            }
            lastClickTime = SystemClock.elapsedRealtime()
            action(view)

            ClickTracer.stop()
        } catch (e: Throwable) {
            ClickTracer.stop()
            throw e
        }
    }
}
