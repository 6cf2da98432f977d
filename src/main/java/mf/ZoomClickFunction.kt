/*
 * Opens DocumentDetailDialog for a document Uri, passing the Uri in its arguments and showing it
 * through the fragment's child fragment manager.
 */
package mf

import android.net.Uri
import android.os.Bundle
import com.fendedex.espaceclient.app.demande.scan.review.DemandeScanReviewFragment

class ZoomClickFunction(private val fragment : DemandeScanReviewFragment) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        val dialog = DocumentDetailDialog()
        // The key must match the one DocumentDetailDialog reads.
        val bundle = Bundle().apply { putParcelable("uri_key", uri) }
        dialog.arguments = bundle
        dialog.show(fragment.childFragmentManager, "detail")
    }
}
