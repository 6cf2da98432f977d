/*
 * Click handler for the document-type sheet, switched on kind. Kind 0 logs the Sécurité Sociale
 * statement label, reports CARTE_DE_TIERS_PAYANT to the optional listener and dismisses the sheet.
 * Every other kind calls processUserConfirmation.
 */
package assembling

import app.analytics.wrapper.AnalyticsWrapper
import documents.ProfessionalInfoLayout
import android.view.View
import app.okhttp.ClickTracer

class DecompteClickListener(val fragment: DocumentTypeBottomSheetFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                ClickTracer.begin(view)
                try {
                    fragment.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.ON_CLIC_TYPAGE_DOCUMENT, ("Décompte Sécurité Sociale"))
                    fragment.bottomSheetListener?.onDocumentTypeSelected(ProfessionalInfoLayout.CARTE_DE_TIERS_PAYANT)
                    fragment.dismiss()
                } finally {
                    ClickTracer.end()
                }
            }
            else -> {
                ClickTracer.begin(view)
                try {
                    // Unlike branch 0, this path neither logs an event nor dismisses here; it
                    // leaves both to the fragment.
                    fragment.processUserConfirmation()
                } finally {
                    ClickTracer.end()
                }
            }
        }
    }
}
