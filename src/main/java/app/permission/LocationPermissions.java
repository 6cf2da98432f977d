/*
 * Checks whether the app holds at least one location permission.
 */
package app.permission;

import android.content.Context;
import androidx.core.content.ContextCompat;

public final class LocationPermissions {

    public static boolean hasLocationPermission(Context context) {
        // Zero is PackageManager.PERMISSION_GRANTED; fine location is only checked when coarse
        // location is not granted.
        return (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) || (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0);
    }
}
