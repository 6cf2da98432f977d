/*
 * Click listener that passes the URI of the document at its stored position to the adapter's
 * onZoomClick, inside ClickTracer enter and exit calls.
 */
package ui2

import android.view.View
import app.okhttp.ClickTracer

class ZoomClickListener(private val adapter: DocumentsAdapter, private val position: Int): View.OnClickListener {
    override fun onClick(v: View) {
        ClickTracer.onClickEnter(v)
        try {
            adapter.onZoomClick(adapter.documents[position].uri)
        } finally {
            ClickTracer.onClickExit()
        }
    }
}
