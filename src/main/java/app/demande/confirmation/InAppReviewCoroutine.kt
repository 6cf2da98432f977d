package app.demande.confirmation

import com.fendedex.espaceclient.app.demande.finalisation.confirmation.DemandeConfirmationFragment
import kotlinx.coroutines.delay

/**
 * Waits 300 ms, then launches the review flow only if the request succeeds.
 */
internal suspend fun DemandeConfirmationFragment.InAppReviewCoroutine() {
    delay(300L)
    val request = manager.requestReviewFlow()
    request.addOnCompleteListener { task ->
        if (task.isSuccessful) {
            manager.launchReviewFlow(requireActivity(), task.result)
        }
    }
}
