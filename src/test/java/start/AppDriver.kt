package start

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.documents.Site
import com.fendedex.espaceclient.AppApplication

/**
 * Runs the app from its launcher for the tests of its jobs (application: [TestAppApplication]): the state a
 * returning member has (onboarding done, terms accepted, signed in as the demo member with the universe chosen, whose data the app's own
 * demo backend app.mock.MockApiService serves), then the app's own flow from the splash screen.
 */
object AppDriver {
    val component: AppComponent
        get() = ApplicationProvider.getApplicationContext<AppApplication>().generatedComponent() as AppComponent

    /** A returning demo member: the splash goes on to the home screen. */
    fun signInAsDemoMember() {
        component.preferenceStore.get().toggle()
        component.secretPreferences.get().edit().putBoolean("ACCEPT_CGU", false).commit()
        component.userIdentifierRepository.get().setToken("999999999")
        component.sessionRepository.get().observeRequest(Site.MUTUELLE_SIANTE)
    }

    /** Starts the launcher activity and follows the app's flow; returns every activity reached. */
    fun startFromLauncher(steps: Int = 4): List<Activity> {
        val context = ApplicationProvider.getApplicationContext<AppApplication>()
        val launcher: Intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        return AppStartTest.follow(launcher, steps)
    }
}
