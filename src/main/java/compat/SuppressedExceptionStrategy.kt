/*
 * Chooses how a suppressed exception is attached. On Android below SDK level 19 it uses the
 * inherited implementation, and in every other case it calls Throwable.addSuppressed directly.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package compat

import kotlin.internal.PlatformImplementations as AbstractStrategy

open class SuppressedExceptionStrategy : AbstractStrategy() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (SdkVersion.sdkInt != null && SdkVersion.sdkInt!! < 19)
            super.addSuppressed(cause, exception)
        else
            cause.addSuppressed(exception)
    }

    /**
     * The level is read once, when the object is first used. A lookup failure or a non-positive
     * value leaves sdkInt null, which addSuppressed treats like a level of 19 or above.
     */
    internal object SdkVersion {
        val sdkInt: Int?

        init {
            var version: Int?
            try {
                // Android SDK level read reflectively; null when not running on Android
                val result =
                    Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null)
                version = result as? Int
            } catch (e: Throwable) {
                version = null
            }
            sdkInt =
                if (version != null && version > 0) version
                else null
        }
    }
}
