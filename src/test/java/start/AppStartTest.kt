package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.robolectric.RobolectricTestRunner
import com.fendedex.espaceclient.AppApplication
import com.fendedex.espaceclient.app.home.HomeActivity
import com.fendedex.espaceclient.app.onboarding.OnboardingWelcomeActivity
import com.fendedex.espaceclient.app.splash.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README "Start"): the backend stand-in on 127.0.0.1 (its sign-in provider over HTTPS), then the launcher activity under
 * Robolectric with the app's application (TestAppApplication), following each activity the app starts by itself.
 * Each activity and each fragment shown is printed, and a PNG of each screen is saved under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TestAppApplication::class)
class AppStartTest : BackendJobsTest() {

    companion object {
        /** Runs the app's own flow from [intent]: every activity it starts, at most [steps], in the order started. */
        fun follow(intent: Intent, steps: Int = 4): List<Activity> {
            val reached = mutableListOf<Activity>()
            // The queue holds intents not yet opened; a step can start several activities, and
            // they are opened in turn.
            val pending = ArrayDeque(listOf(intent))
            // The walk stops after steps activities, or earlier once nothing is left to open. With
            // the default of 4, a flow of splash, welcome and consents ends at 3.
            while (pending.isNotEmpty() && reached.size < steps) {
                val next = pending.removeFirst()
                // The intent must name its class; an implicit intent has a null component and
                // fails here with a NullPointerException.
                val activityClass = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                val activity = Robolectric.buildActivity(activityClass, next).setup().get()
                reached += activity
                pending += waitForStartedActivities()
                // Saving comes after the wait, so the screen has had up to three seconds of looper
                // time to draw.
                save(activity, reached.size)
            }
            return reached
        }

        private fun waitForStartedActivities(): List<Intent> {
            val application = shadowOf(ApplicationProvider.getApplicationContext<AppApplication>())
            val started = mutableListOf<Intent>()
            // There are at most 30 rounds, each advancing the main looper by 100 ms and sleeping
            // 20 ms of real time so background threads can post.
            repeat(30) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                Thread.sleep(20)
                // The loop drains every intent started so far. Robolectric hands out the most
                // recent one first.
                generateSequence { application.nextStartedActivity }.toCollection(started)
                // The reversal restores the start order. The wait returns at the first round that
                // finds any start, so later starts are caught while waiting after the next
                // activity.
                if (started.isNotEmpty()) return started.reversed()
            }
            // Empty when nothing starts within the 30 rounds.
            return started
        }

        private fun save(activity: Activity, index: Int) {
            val root = activity.window.decorView
            // Only the top-level fragments and their direct children are listed, not deeper
            // levels.
            val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
                .flatMap { listOf(it) + it.childFragmentManager.fragments }.map { it.javaClass.simpleName }
            println("screen $index: ${activity.javaClass.simpleName} ${fragments.joinToString(" ")}")
            // A window that was never laid out has no size to draw, so it is printed but gets no
            // PNG.
            if (root.width == 0 || root.height == 0) return
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The index is zero-padded to two digits, for example 2 gives
            // "02-OnboardingWelcomeActivity.png".
            val file = File("target/screens/%02d-%s.png".format(index, activity.javaClass.simpleName))
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    @Test
    fun launcherStartReachesOnboarding() {
        val context = ApplicationProvider.getApplicationContext<AppApplication>()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(SplashScreenActivity::class.java.name, launcher.component!!.className)

        val reached = follow(launcher)

        // Index 0 is the splash, so index 1 is the first screen the splash sends a new user to.
        assertEquals(OnboardingWelcomeActivity::class.java, reached[1].javaClass)
    }

    @Test
    fun returningMemberStartReachesHome() {
        // The onboarding is marked done and a session is set up, so the splash should skip
        // onboarding.
        AppDriver.signInAsDemoMember()

        val reached = AppDriver.startFromLauncher()

        assertEquals(HomeActivity::class.java, reached[1].javaClass)
    }
}
