/*
 * Checks the values ApplicationConfigurationRepositoryImpl reads through
 * FirebaseRemoteConfigWrapper right after initialize, with no fetch run in the test. It expects:
 * upload enabled, Wi-Fi and cellular selected, 30000 from loadCount, isValid false and one version
 * entry.
 */
package app.data.connectivity

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.documents.MutuelleOption
import com.fendedex.espaceclient.app.utils.wrapper.FirebaseRemoteConfigWrapper
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApplicationConfigurationRepositoryImplTest {

    @Test
    fun readsTheDocumentUploadAndVersionSettingsFromRemoteConfig() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // FirebaseApp must be initialized before the remote config instance is obtained, or
        // obtaining it throws.
        FirebaseApp.initializeApp(app)
        val wrapper = FirebaseRemoteConfigWrapper().apply { initialize(app) }
        val repository = ApplicationConfigurationRepositoryImpl(wrapper)

        assertTrue(repository.isEnabled())
        assertEquals(setOf(MutuelleOption.WIFI, MutuelleOption.CELLULAR), repository.getSelectedOptions())
        // loadCount suspends, so runBlocking waits for its value.
        assertEquals(30000L, runBlocking { repository.loadCount() })
        assertFalse(repository.isValid())
        assertEquals(arrayListOf("2.11.3-2456"), repository.getEntries())
    }
}
