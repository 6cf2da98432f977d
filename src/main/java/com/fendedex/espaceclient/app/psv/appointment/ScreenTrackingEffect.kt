/*
 * Suspending effect that attaches a ProfessionalScreenObserver to the entry's lifecycle and keeps
 * it there until the calling coroutine is cancelled.
 */
package com.fendedex.espaceclient.app.psv.appointment

import androidx.navigation.NavBackStackEntry
import app.analytics.provider.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/** Logs the speciality step's screen view each time its back-stack entry resumes. */
internal class ScreenTrackingEffect(
    private val backStackEntry: NavBackStackEntry,
    private val tracker: AnalyticsTracker
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val observer = ProfessionalScreenObserver(tracker)
        backStackEntry.lifecycle.addObserver(observer)
        try {
            // Suspends forever; only cancellation ends it, and the finally block then detaches the
            // observer so it stops logging.
            awaitCancellation()
        } finally {
            backStackEntry.lifecycle.removeObserver(observer)
        }
    }
}
