package com.fendedex.espaceclient.app.psv.appointment

import androidx.navigation.NavBackStackEntry
import app.analytics.provider.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope

/** Logs the speciality step's screen view each time its back-stack entry resumes. */
internal class ScreenTrackingEffect(
    private val backStackEntry: NavBackStackEntry,
    private val tracker: AnalyticsTracker
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        backStackEntry.lifecycle.addObserver(ProfessionalScreenObserver(tracker))
    }
}
