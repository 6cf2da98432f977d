package com.fendedex.espaceclient.app.psv.appointment

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * This action checks if the app already has the authorization to access the device's
 * location. If not, a prompt is shown to the user to ask them to grant the permission.
 */
class LocationPermissionCheck(
    private val activity: AppointmentActivity,
) : () -> Unit {
    override fun invoke() {
        val coarsePermission = ContextCompat.checkSelfPermission(
            activity.applicationContext,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
        val finePermission = ContextCompat.checkSelfPermission(
            activity.applicationContext,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
        // Both coarse and fine access are required. If either is missing, both are requested
        // again. The request result is ignored by the launcher.
        when {
            coarsePermission != PackageManager.PERMISSION_GRANTED ||
                finePermission != PackageManager.PERMISSION_GRANTED -> {
                // Different screen views are logged for the request path and the already-granted
                // path.
                activity.analyticsWrapper.logScreenView(111)

                val permissions = arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                )
                activity.resultLauncher.launch(permissions)
            }

            else -> {
                activity.analyticsWrapper.logScreenView(110)
            }
        }
    }
}
