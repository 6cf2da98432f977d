/*
 * Handles a tap on a beneficiary row between ClickTracer.begin and end, so tracing ends even if a
 * step throws.
 */
package app.synthesis

import android.view.View
import app.okhttp.ClickTracer
import synthesis.SynthesisBeneficiaire

class BeneficiarySelectListener(
    val adapter: BeneficiaryAdapter,
    val beneficiary: SynthesisBeneficiaire,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickTracer.begin(v)
        try {
            // A null idRcu is sent as an empty string; the check mark then moves to this row and
            // every row is redrawn.
            adapter.listener.onStringReceived(beneficiary.idRcu ?: "")
            adapter.selectedId = adapter.items[position].noPersonneGarantie
            adapter.notifyDataSetChanged()
        } finally {
            ClickTracer.end()
        }
    }
}
