/*
 * Dialog button listener that asks the review fragment's view model to remove the document at the
 * stored index.
 */
package mf

import android.content.DialogInterface
import androidx.fragment.app.viewModels
import com.fendedex.espaceclient.app.demande.scan.review.DemandeScanReviewFragment
import com.fendedex.espaceclient.app.demande.scan.review.DemandeScanReviewViewModel

class RemoveDocumentClickListener(
    private val fragment: DemandeScanReviewFragment,
    val index: Int
) : DialogInterface.OnClickListener {

    /**
     * which is ignored, so the removal runs for whichever button this is attached to.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val viewModel: DemandeScanReviewViewModel by fragment.viewModels()
        viewModel.onRemoveDocument(index)
    }
}
