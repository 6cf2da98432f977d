package app.ui

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.WindowManager
import ui.navigation.g1_2
import ui.navigation.h1_2
import ui.navigation.i1_2
import ui.navigation.y0

object StatusBarUtils {
    @Suppress("DEPRECATION")
    fun enableEdgeToEdge(activity: Activity) {
        // Configure status bar on Android
        y0.a(activity.window, false)
        activity.window.statusBarColor = Color.TRANSPARENT
        // statusBarColor has no effect while FLAG_TRANSLUCENT_STATUS is set, so the flag is
        // cleared for the transparent colour to apply.
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        val window = activity.window
        activity.window.decorView
        val insetsController =
            when {
                // The insets controller is picked by API level: R and above, O up to R, and
                // anything older.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                    i1_2(window)

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ->
                    h1_2(window)

                else -> g1_2(window)
            }
        insetsController.U(true)
    }
}
