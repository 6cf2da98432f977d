package app.analytics.wrapper

import android.app.Application
import app.documents.ApplicationConfiguration
import app.repository.profil.ProfileRepository

/**
 * Starts the monitoring agent with the app's Dynatrace configuration and tags the session with the
 * insured's id.
 */
class DynatraceWrapper(
    val appConfig: ApplicationConfiguration,
    val userIdProvider: ProfileRepository,
) {
    suspend fun start(application: Application) = DynatraceInitTask(this, application).run()
}
