/*
 * Waits 300 ms, requests a review flow, and launches it on the activity only if the request
 * succeeds.
 */
package app.demande.confirmation

import app.analytics.wrapper.ReviewState
import kotlinx.coroutines.delay

internal suspend fun ReviewState.InAppReviewCoroutine() {
    delay(300L)
    val request = manager.requestReviewFlow()
    request.addOnCompleteListener { task ->
        if (task.isSuccessful) {
            manager.launchReviewFlow(activity, task.result)
        }
    }
}
