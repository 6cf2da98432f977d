/*
 * Callable that moves the review fragment's step state to another step, handing it the fragment
 * itself.
 */
package mf

import com.fendedex.espaceclient.app.demande.scan.review.DemandeScanReviewFragment

class AddDocumentFunction(
    private val fragment : DemandeScanReviewFragment,
) : () -> Unit {

    override fun invoke() {
        with (fragment) {
            stepState.navigateToStep(this, 4, 1, null)
        }
    }
}
