/*
 * Click handler for the document-type bottom sheet whose branch is chosen by kind. Kind 0 logs the
 * "other mutual statement" choice, reports ATTESTATION_MUTUELLE to the sheet's listener and
 * dismisses the sheet. Any other kind calls processUserDecline instead.
 */
package assembling

import app.analytics.wrapper.AnalyticsWrapper
import documents.ProfessionalInfoLayout
import android.view.View
import app.okhttp.ClickTracer

class AutreMutuelleClickListener(val fragment: DocumentTypeBottomSheetFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                ClickTracer.begin(view)
                try {
                    fragment.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.ON_CLIC_TYPAGE_DOCUMENT, ("Décompte autre mutuelle"))
                    // bottomSheetListener is nullable: when it is unset, no type is reported but
                    // the sheet is still dismissed.
                    fragment.bottomSheetListener?.onDocumentTypeSelected(ProfessionalInfoLayout.ATTESTATION_MUTUELLE)
                    fragment.dismiss()
                } finally {
                    // end sits in finally so the trace opened by begin is closed even if tracking,
                    // the listener or dismiss throws.
                    ClickTracer.end()
                }
            }
            else -> {
                ClickTracer.begin(view)
                try {
                    fragment.processUserDecline()
                } finally {
                    ClickTracer.end()
                }
            }
        }
    }
}
