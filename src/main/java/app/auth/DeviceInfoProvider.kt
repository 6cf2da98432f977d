/*
 * Supplies device details: getSessionState returns a DeviceInfo built on first access and then
 * reused, while getToken reads the system ANDROID_ID setting on each call.
 */
package app.auth

import android.content.Context
import android.provider.Settings
import app.documents.DeviceInfo

class DeviceInfoProvider
constructor(
    private val context: Context,
) : CredentialsProvider {
    private val deviceInfo by lazy { DeviceInfoInitializer() }

    override fun getSessionState(): DeviceInfo? = deviceInfo

    override fun getToken(): String {
        return Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }
}
