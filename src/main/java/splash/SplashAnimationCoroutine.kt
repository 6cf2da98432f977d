/*
 * Waits two seconds, then turns the splash root background white and fades the version text out
 * over 1.5 seconds. It touches views, so it must run on the main thread.
 */
package splash

import android.view.View
import androidx.core.content.ContextCompat
import com.fendedex.espaceclient.app.splash.SplashScreenActivity
import com.fendedex.espaceclient.R
import kotlinx.coroutines.delay

class SplashAnimationCoroutine(private val activity: SplashScreenActivity) {
    suspend fun run() {
        delay(2000L)
        activity.findViewById<View>(R.id.splashRootLayout).background =
            ContextCompat.getDrawable(activity, R.color.white)
        activity.findViewById<View>(R.id.appVersionTextView).animate().alpha(0f).setDuration(1500L).start()
    }
}
