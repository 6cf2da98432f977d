/*
 * Checks registration of the push token for this device against a TestBackend that records each
 * request with its body, in order. Calling register before any token is known must send nothing.
 * After init stores a token, register must post the token, platform and device id, and unregister
 * must post a deletion with only the device id and platform. The device id is the ANDROID_ID
 * written into Settings.Secure, read through DeviceInfoProvider.
 */
package notification

import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.auth.DeviceInfoProvider
import app.mock.ClientApi
import app.network.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogoutRepositoryImplTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun theTokenFromThePushServiceIsRegisteredAndRemovedForThisDevice() = runBlocking {
        val backend = TestBackend(mapOf("POST /v1/assure/jetonNotification" to "true", "POST /v1/assure/jetonNotification/suppression" to "{}"))
        // This value is what every request must carry as idDevice.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val devices = DeviceInfoProvider(context)
        val repository = LogoutRepositoryImpl(context.getSharedPreferences("push", Context.MODE_PRIVATE), backend.factory<ClientApi>(backend.service()), devices)

        repository.register()
        assertTrue("no token yet, nothing sent", backend.requests.isEmpty())

        repository.init("push-token-1")
        repository.register()
        repository.unregister()
        // Destructures the first two recorded pairs of request and body: the registration, then
        // the deletion.
        val (post, delete) = backend.requests
        assertEquals("/v1/assure/jetonNotification", post.first.url.encodedPath)
        assertTrue(post.second.contains("\"jeton\":\"push-token-1\"") && post.second.contains("\"plateforme\":\"ANDROID\""))
        assertTrue(post.second.contains("\"idDevice\":\"device-1\""))
        assertEquals("/v1/assure/jetonNotification/suppression", delete.first.url.encodedPath)
        // The whole deletion body is compared, so its field order and the absence of the token
        // both matter.
        assertEquals("{\"idDevice\":\"device-1\",\"plateforme\":\"ANDROID\"}", delete.second)
    }
}
