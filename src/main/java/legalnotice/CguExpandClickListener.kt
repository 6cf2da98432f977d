/*
 * Forwards a row click to the holder's callback with its bound position, between ClickTracer begin
 * and end; end runs even when the callback throws.
 */
package legalnotice

import android.view.View
import app.okhttp.ClickTracer

class CguExpandClickListener(
    private val holder: CguAdapter.CguViewHolder,
    private val position: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        ClickTracer.begin(v)
        try {
            holder.onItemClick(position)
        } finally {
            ClickTracer.end()
        }
    }
}
