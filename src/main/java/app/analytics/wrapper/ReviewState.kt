package app.analytics.wrapper

import android.app.Activity
import app.demande.confirmation.InAppReviewCoroutine
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * The Google Play in-app review asked for on the request confirmation, for the given activity.
 */
class ReviewState(val activity: Activity) {
    val manager: ReviewManager = ReviewManagerFactory.create(activity)

    suspend fun processReview() = InAppReviewCoroutine()
}
