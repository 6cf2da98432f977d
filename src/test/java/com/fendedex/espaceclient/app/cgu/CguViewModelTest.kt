/*
 * Runs CguViewModel against a ClientApiProxy that answers the consent call with an empty body. It
 * checks that accepting sends a JsonCguRequest with the expected document code, version,
 * acceptance flag and a UTC timestamp. It also checks that the ACCEPT_CGU preference ends up false
 * and that the state is SuccessState.
 */
package com.fendedex.espaceclient.app.cgu

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.mock.ClientApiProxy
import com.fendedex.espaceclient.data.dto.JsonCguRequest
import data.cgu.CguRepositoryImpl
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CguViewModelTest {
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("cgu", Context.MODE_PRIVATE)

    @Test
    fun acceptingSendsTheCguConsentAndStopsAskingForIt() {
        // The map is keyed by the proxy's method name with the reply body as value; proxy.calls
        // records the arguments of each call under the same name.
        val proxy = ClientApiProxy(mapOf("getHasEmailAttachedToRizziwi" to "".toResponseBody()))
        val viewModel = CguViewModel(Dispatchers.Unconfined, CguRepositoryImpl(proxy.factory(prefs)), prefs)
        // Read with default true, so this holds whether the key is absent or true.
        assertTrue(prefs.getBoolean("ACCEPT_CGU", true))

        viewModel.acceptCguDocument()
        ShadowLooper.idleMainLooper()

        val request = proxy.calls["getHasEmailAttachedToRizziwi"]!![0] as JsonCguRequest
        // The date is copied from the sent request because it depends on the clock; the regex
        // below checks only its form: four-digit year, two-digit fields, a T separator and a
        // trailing Z.
        assertEquals(JsonCguRequest("PPAW0.CGU", "1.2", request.date, true), request)
        assertTrue(Regex("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\dZ").matches(request.date))
        // The default is true, so false here means the key was written as false.
        assertFalse(prefs.getBoolean("ACCEPT_CGU", true))
        assertEquals(CguViewModel.UiState.SuccessState, viewModel.uiState.value)
    }
}
