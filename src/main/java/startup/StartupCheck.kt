package startup

import java.io.File

/**
 * Rooted-device check run at start-up.
 */
class StartupCheck {
    companion object {
        private val SU_PATHS = listOf(
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su",
            "/system/bin/.ext/.su", "/data/local/xbin/su", "/data/local/bin/su", "/system/app/Superuser.apk",
        )

        /**
         * True when an su binary or the Superuser app is found on the device.
         */
        @JvmStatic
        fun isTriggered(): Boolean = SU_PATHS.any { File(it).exists() }
    }
}
