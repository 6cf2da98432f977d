/*
 * Click handler offering two document types on the bottom sheet. Kind 0 logs "Facture" and reports
 * FACTURE. Any non-zero kind, not just 1, logs "Devis" and reports AUTRE. Each branch then
 * dismisses the sheet, inside a ClickTracer begin/end pair.
 */
package assembling

import app.analytics.wrapper.AnalyticsWrapper
import documents.ProfessionalInfoLayout
import android.view.View
import app.okhttp.ClickTracer

class DocumentTypeClickListener(val fragment: DocumentTypeBottomSheetFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                ClickTracer.begin(view)
                try {
                    fragment.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.ON_CLIC_TYPAGE_DOCUMENT, ("Facture"))
                    fragment.bottomSheetListener?.onDocumentTypeSelected(ProfessionalInfoLayout.FACTURE)
                    fragment.dismiss()
                } finally {
                    ClickTracer.end()
                }
            }
            else -> {
                ClickTracer.begin(view)
                try {
                    fragment.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.ON_CLIC_TYPAGE_DOCUMENT, ("Devis"))
                    // The analytics label and the reported type differ in this branch, so changing
                    // one does not change the other.
                    fragment.bottomSheetListener?.onDocumentTypeSelected(ProfessionalInfoLayout.AUTRE)
                    fragment.dismiss()
                } finally {
                    ClickTracer.end()
                }
            }
        }
    }
}
