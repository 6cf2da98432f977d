/*
 * Checks that PhoneNumberSenderImpl picks the API call from whether the number carries a
 * validation code. ClientApi is a dynamic proxy that records each call's method name, first
 * argument and second argument, then returns Unit. ServiceFactory is given a TokenHolder that
 * reports an invalid token.
 */
package phone

import app.auth.TokenHolder
import app.documents.Site
import app.mock.ClientApi
import app.network.ServiceFactory
import com.fendedex.espaceclient.data.dto.visio.PhoneNumberDTO
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class PhoneNumberSenderImplTest {

    @Test
    fun theNumberAsksForAnSmsCodeAndTheCodeIsThenValidated() = runBlocking {
        val calls = mutableListOf<Triple<String, Any?, PhoneNumberDTO>>()
        // Every ClientApi call lands here. args[1] is cast to PhoneNumberDTO, so any call without
        // such a second argument throws.
        val api = Proxy.newProxyInstance(ClientApi::class.java.classLoader, arrayOf(ClientApi::class.java)) { _, method, args ->
            calls += Triple(method.name, args[0], args[1] as PhoneNumberDTO)
            Unit
        } as ClientApi
        val offline = object : TokenHolder {
            override fun isValid() = false
            override fun setToken(token: String?) = Unit
        }
        val sender = PhoneNumberSenderImpl(ServiceFactory(api, api, offline))
        // Only the site's label is checked, so any Site value works.
        val site = Site.values().first()

        // Without a code, the sender must call postPhoneRequest.
        sender.sendPhoneNumber(site, PhoneNumberDTO("06 12 34 56 78", "+33", "sub-1"))
        // With code 123456, the sender must call postPhoneNumber instead.
        sender.sendPhoneNumber(site, PhoneNumberDTO("0612345678", "+33", "sub-1", "123456"))

        assertEquals(listOf("postPhoneRequest", "postPhoneNumber"), calls.map { it.first })
        assertEquals(listOf(site.label, site.label), calls.map { it.second })
        // The national number goes out without its leading zero, next to the country code.
        assertEquals(PhoneNumberDTO.Mobile("612345678", "+33"), calls[0].third.mobile)
        assertEquals("123456", calls[1].third.codeValidation)
    }
}
