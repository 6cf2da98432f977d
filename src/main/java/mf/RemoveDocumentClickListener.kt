package mf

import android.content.DialogInterface
import com.fendedex.espaceclient.app.demande.scan.review.DeleteDocumentBlock
import com.fendedex.espaceclient.app.demande.scan.review.DemandeScanReviewFragment
import com.fendedex.espaceclient.app.demande.scan.review.DemandeScanReviewViewModel
import coroutines.CoroutineLauncher
import lifecycle.ViewModelScopes

/**
 * Positive-button handler of the deletion popin. It deletes the document at index once the user
 * confirms.
 */
class RemoveDocumentClickListener(
    private val fragment: DemandeScanReviewFragment,
    val index: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val viewModel: DemandeScanReviewViewModel by fragment.viewModelLazy
        val scope = ViewModelScopes.viewModelScope(viewModel)
        val block = DeleteDocumentBlock(viewModel, index, null)
        // Launched in the view model's scope, so the deletion is tied to the view model, not to
        // the dialog.
        CoroutineLauncher.launch(scope, viewModel.scopeCtx, 0, block, 2)
    }
}
