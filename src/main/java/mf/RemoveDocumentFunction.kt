/*
 * Given a document index, shows a confirmation dialog whose positive button removes that document
 * through RemoveDocumentClickListener and whose negative button uses CancelDialogListener.
 */
package mf

import androidx.appcompat.app.AlertDialog
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.demande.scan.review.DemandeScanReviewFragment

class RemoveDocumentFunction(
    private val fragment : DemandeScanReviewFragment
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        with (fragment) {
            val alert = AlertDialog.Builder(requireContext())
            val confPopinMessage = getString(R.string.demande_document_review_confirm_deletion_popin_message)
            alert.setMessage(confPopinMessage)
            val posButtonLabel = getString(R.string.demande_document_review_confirm_deletion_popin_positive_button)
            // The index is captured into the listener here; nothing is removed until the positive
            // button is pressed.
            alert.setPositiveButton(
                posButtonLabel,
                RemoveDocumentClickListener(fragment = fragment, index = index)
            )
            val negButtonLabel = getString(R.string.demande_document_review_confirm_deletion_popin_negative_button)
            alert.setNegativeButton(negButtonLabel, CancelDialogListener())
            alert.create().show()
        }
    }
}
