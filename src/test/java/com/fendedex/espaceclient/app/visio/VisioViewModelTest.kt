/*
 * Drives VisioViewModel with hand-made collaborators. The universe repository returns a fixed
 * site, and the double-auth manager proxy returns a token whose middle part carries a subject. The
 * phone sender records each DTO, or throws when refuse is set. The test sends the number, then
 * submits a typed code, and checks both requests and the published success, then a failure once
 * sending throws.
 */
package com.fendedex.espaceclient.app.visio

import android.util.Base64
import app.auth.CredentialsProvider
import app.auth.DoubleAuthManager
import app.auth.EncryptedToken
import app.documents.Site
import app.model.UniverseGroup
import app.repository.profil.ProfileRepository
import app.universe.UniverseRepository
import com.fendedex.espaceclient.data.dto.visio.PhoneNumberDTO
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import visio.PhoneNumberSender

@RunWith(RobolectricTestRunner::class)
class VisioViewModelTest {

    private val site = Site.values().first()
    private val sent = mutableListOf<PhoneNumberDTO>()
    /**
     * When true the sender throws an IOException, making the next submit fail.
     */
    private var refuse = false

    /**
     * Builds a proxy for interface T whose every method returns answer, null by default; a method
     * with a primitive return type would throw on null.
     */
    private inline fun <reified T> none(answer: Any? = null): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> answer } as T

    /**
     * URL-safe, unwrapped base64 of a JSON payload whose sub is "ciam-42", placed as the middle of
     * a three-part token.
     */
    private val payload = Base64.encodeToString("""{"sub":"ciam-42"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)

    private val viewModel = VisioViewModel(
        Dispatchers.Unconfined,
        none<ProfileRepository>(),
        object : UniverseRepository {
            override fun getUniverseRequest() = site
            override suspend fun loadUniverses(): List<UniverseGroup> = emptyList()
            override fun observeUniverses() = Unit
            override fun observeRequest(request: Site?) = Unit
        },
        none<CredentialsProvider>(),
        none<DoubleAuthManager>(EncryptedToken("h.$payload.s", "a", null, "Bearer", "openid", 3600)),
        object : PhoneNumberSender {
            override suspend fun sendPhoneNumber(site: Site, phoneNumberDTO: PhoneNumberDTO) {
                if (refuse) throw IOException("refused")
                sent += phoneNumberDTO
            }
        },
    )

    @Test
    fun theNumberIsSentThenTheTypedCodeAndEachOutcomeIsPublished() {
        viewModel.phoneNumber = "0612345678"
        viewModel.sendPhoneNumber()
        viewModel.code = "123456"
        viewModel.submit()

        // The first send carries no validation code, and the second carries the typed one.
        assertEquals(listOf(null, "123456"), sent.map { it.codeValidation })
        // The number is sent without its leading 0 and with +33 as the prefix: "0612345678" gives
        // "612345678".
        assertEquals(PhoneNumberDTO.Mobile("612345678", "+33"), sent[0].mobile)
        // idCiam is the sub value read from the token's middle part.
        assertEquals("ciam-42", sent[1].idCiam)
        assertTrue(viewModel.state.value!!.isSuccess)

        refuse = true
        viewModel.submit()
        // The thrown IOException is kept in lastResult as a failure, and state publishes it as
        // well.
        assertTrue(viewModel.lastResult!!.isFailure)
        assertTrue(viewModel.state.value!!.isFailure)
    }
}
