package start

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.documents.Site
import com.fendedex.espaceclient.AppApplication
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.HomeActivity
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.RedirectUriReceiverActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.AndroidKeyStoreStub
import stubs.BackendStub
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLEncoder
import java.nio.file.Path
import java.time.Duration

/**
 * Runs the app from its launcher for the tests of its jobs (application: [TestAppApplication]): a member signs in
 * as on a new device (cookie banner, onboarding, login sheet, the sign-in provider's page, terms) and reaches home,
 * against the backend stand-in; or a returning demo member, whose data the app's own demo backend
 * app.mock.MockApiService serves.
 */
object AppDriver {
    val component: AppComponent
        get() = ApplicationProvider.getApplicationContext<AppApplication>().generatedComponent() as AppComponent

    private val app get() = ApplicationProvider.getApplicationContext<AppApplication>()

    /** The backend stand-in (and its sign-in provider over HTTPS) on the ports the app's configuration names. */
    fun startBackend(): BackendStub {
        AndroidKeyStoreStub.install()
        java.security.Security.removeProvider("Conscrypt") // left by other test classes of this JVM
        val configuration = config.AppConfigHolder.configuration
        return BackendStub.start(URI(configuration.baseUrl).port, Path.of("stubs/server/seed.json"))
            .withSignIn(URI(configuration.discoveryUrl).port, Path.of("stubs/server/signin.p12"))
    }

    /** A returning demo member: the splash goes on to the home screen. */
    fun signInAsDemoMember() {
        component.preferenceStore.get().markOnBoardingDone()
        component.secretPreferences.get().edit().putBoolean("ACCEPT_CGU", false).commit()
        component.userIdentifierRepository.get().setToken("999999999")
        component.sessionRepository.get().observeRequest(Site.MUTUELLE_SIANTE)
    }

    /**
     * The member of the backend stand-in opens the app for the first time and signs in: accepts the cookie banner,
     * goes through the welcome and application-scope screens, taps "Se connecter" on the login sheet, signs in on
     * the provider's page (the device's browser), accepts the terms and lands on home, which is returned.
     */
    fun signInAsMember(identifier: String = "100200300"): HomeActivity {
        signIn(identifier)
        val cgu = open(nextStarted(300))
        tap(cgu, R.id.acceptCguButton)
        return Robolectric.buildActivity(HomeActivity::class.java, nextStarted(200)).setup().get()
    }

    /** The first launch up to the provider's page, where [identifier] signs in; returns the scope screen the app is back on. */
    fun signIn(identifier: String, webScope: Boolean = false): FragmentActivity {
        val (scope, signIn) = openSignIn(webScope)
        val manager = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, signIn).setup()
        // The browser on the provider's page, which sends it back to the app's redirect address.
        val address = nextStarted().data.toString()
        val page = URL(address).readText()
        val fields = Regex("type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\"").findAll(page)
            .joinToString("") { "&" + it.groupValues[1] + "=" + URLEncoder.encode(it.groupValues[2], "UTF-8") }
        val form = URL(address.substringBefore('?')).openConnection() as HttpURLConnection
        form.instanceFollowRedirects = false
        form.doOutput = true
        form.outputStream.use { it.write("identifiant=$identifier$fields".toByteArray()) }
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(form.getHeaderField("Location")))
        Robolectric.buildActivity(RedirectUriReceiverActivity::class.java, redirect).create()
        manager.newIntent(nextStarted()).resume()
        shadowOf(scope).receiveResult(signIn, Activity.RESULT_OK, shadowOf(manager.get()).resultIntent)
        return scope
    }

    /** The first launch up to "Se connecter" on the login sheet; returns the scope screen and the sign-in request it started. */
    fun openSignIn(webScope: Boolean = false): Pair<FragmentActivity, Intent> {
        val scope = openLoginSheet(webScope)
        val sheet = scope.supportFragmentManager.findFragmentByTag("TAG_REAUTHENT_BOTTOM_SHEET")!!
        tap(sheet.requireView(), R.id.closeAppButton)
        return scope to nextStarted(200)
    }

    /** The first launch up to the login sheet, opened by the application (or web) scope's Continue; returns the scope screen. */
    fun openLoginSheet(webScope: Boolean = false): FragmentActivity {
        installBrowser()
        val (_, welcome, consents) = startFromLauncher(3)
        tap(consents, R.id.acceptConsentsButton)
        tap(welcome, R.id.welcomeContinueButton)
        var scope = open(nextStarted()) as FragmentActivity
        if (webScope) {
            tap(scope, R.id.toWebScopeButton)
            scope = open(nextStarted()) as FragmentActivity
        }
        tap(scope, if (webScope) R.id.scopeWebContinueButton else R.id.scopeAppContinueButton)
        settle { scope.supportFragmentManager.findFragmentByTag("TAG_REAUTHENT_BOTTOM_SHEET")?.view != null }
        return scope
    }

    /** Starts the launcher activity and follows the app's flow; returns every activity reached. */
    fun startFromLauncher(steps: Int = 4): List<Activity> {
        val launcher: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return AppStartTest.follow(launcher, steps)
    }

    /** Creates, starts and resumes the activity [intent] names. */
    fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    /** Lets the app run until it starts an activity, and returns that activity's intent. */
    fun nextStarted(tries: Int = 100): Intent {
        repeat(tries) {
            settle(1)
            shadowOf(app).nextStartedActivity?.let { return it }
        }
        throw AssertionError("no activity started")
    }

    /** Lets the app run for up to [tries] tenths of a second, until [until] holds. */
    fun settle(tries: Int = 40, until: () -> Boolean = { false }) {
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            if (until()) return
        }
    }

    fun tap(activity: Activity, id: Int) = tap(activity.window.decorView, id)

    /** Taps the shown view [id] in [root]. */
    fun tap(root: View, id: Int) {
        val view = root.findViewById<View>(id)
        assertTrue(view.isShown)
        view.performClick()
        settle(5)
    }

    /** The device's web browser, which AppAuth looks for before it builds a sign-in request. */
    private fun installBrowser() {
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply {
            packageName = "org.example.browser"
            signatures = arrayOf(Signature("00"))
            applicationInfo = ApplicationInfo().apply { packageName = "org.example.browser" }
        })
        val view = Intent(Intent.ACTION_VIEW, Uri.fromParts("http", "", null)).addCategory(Intent.CATEGORY_BROWSABLE)
        packages.addResolveInfoForIntent(view, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "Browser" }
            filter = IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
            }
        })
    }
}
