/*
 * Builds a DeviceInfo from Build fields: manufacturer and model joined as "X - Y", and a family
 * such as "Android 33" from the SDK level.
 */
package app.auth

import android.os.Build
import app.documents.DeviceInfo

internal object DeviceInfoInitializer : () -> DeviceInfo {
    override fun invoke(): DeviceInfo {
        return DeviceInfo(
            deviceId = Build.MANUFACTURER
                .plus(" - ")
                .plus(Build.MODEL),
            deviceFamily = DESTINATAIRE_PREFIX
                .plus(Build.VERSION.SDK_INT),
        )
    }

    private const val DESTINATAIRE_PREFIX = "Android "
}
