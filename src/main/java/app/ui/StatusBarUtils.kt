/*
 * Makes an activity's window draw behind the system bars, with a transparent status bar and dark
 * status bar icons.
 */
package app.ui

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

object StatusBarUtils {
    @Suppress("DEPRECATION")
    fun enableEdgeToEdge(activity: Activity) {
        // Configure status bar on Android
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.statusBarColor = Color.TRANSPARENT
        // Clearing the translucent flag lets the transparent status bar color take effect.
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        val window = activity.window
        activity.window.decorView
        val insetsController =
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                    WindowInsetsControllerCompat(window, window.decorView)

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ->
                    WindowInsetsControllerCompat(window, window.decorView)

                else -> WindowInsetsControllerCompat(window, window.decorView)
            }
        // Light appearance draws dark icons, which suits light content behind the bar.
        insetsController.isAppearanceLightStatusBars = true
    }
}
