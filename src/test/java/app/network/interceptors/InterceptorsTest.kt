/*
 * Checks two OkHttp interceptors without any network. Each call passes through the interceptor
 * under test, then through a last interceptor that answers with a chosen status and body.
 * ErrorResponseInterceptor turns BFF error codes and HTTP statuses into service errors thrown as
 * IOException. DeviceCheckInterceptor refuses calls while no connection option is reported.
 */
package app.network.interceptors

import app.data.connectivity.OptionChoice
import app.documents.MutuelleOption
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import service.error.BffE015ServiceError
import service.error.BffE016ServiceError
import service.error.CodedServiceError
import service.error.GenericServiceError
import service.error.NoNetworkServiceError
import service.error.UnauthorizedServiceError
import java.io.IOException

class InterceptorsTest {

    /** Runs one call through the interceptor; the backend answers with code and body. */
    private fun call(interceptor: Interceptor, code: Int, body: String = ""): Response {
        // Builds the response without calling proceed, which ends the chain, so no connection is
        // opened.
        val backend = Interceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }
        // Order matters: the interceptor under test runs first and sees the response the backend
        // interceptor builds.
        val client = OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(backend).build()
        return client.newCall(Request.Builder().url("http://127.0.0.1/v1/profil").build()).execute()
    }

    /**
     * Returns the IOException the call throws. fail makes a call that completes into a test
     * failure, and the final throw only satisfies the return type.
     */
    private fun failure(interceptor: Interceptor, code: Int, body: String = ""): IOException {
        try {
            call(interceptor, code, body).close()
        } catch (e: IOException) {
            return e
        }
        fail("no error for $code $body")
        throw AssertionError()
    }

    /**
     * Two messages, the second always E016, so a result other than BffE016ServiceError shows that
     * only the first message was read.
     */
    private fun bffError(code: String) = """{"status":{"messages":[{"code":"$code"},{"code":"E016"}]}}"""

    @Test
    fun bffErrorCodesMapToTheirServiceErrors() {
        val interceptor = ErrorResponseInterceptor()
        assertSame(BffE016ServiceError, failure(interceptor, 400, bffError("E016")))
        // E017 reuses the E015 error, and only the first message counts.
        assertSame(BffE015ServiceError, failure(interceptor, 400, bffError("E017")))
        assertSame(CodedServiceError.CodedServiceErrorS003.INSTANCE, failure(interceptor, 400, bffError("S003")))
        assertSame(GenericServiceError, failure(interceptor, 400, bffError("X999")))
    }

    @Test
    fun httpStatusesMapToServiceErrors() {
        val interceptor = ErrorResponseInterceptor()
        assertSame(UnauthorizedServiceError, failure(interceptor, 401))
        assertSame(UnauthorizedServiceError, failure(interceptor, 403))
        assertSame(GenericServiceError, failure(interceptor, 500))
        // A 400 without a readable error body and a success both reach the caller.
        assertEquals(400, call(interceptor, 400, "").code)
        assertEquals("{}", call(interceptor, 200, "{}").body!!.string())
    }

    @Test
    fun noNetworkStopsTheCall() {
        var option: MutuelleOption? = null
        val interceptor = DeviceCheckInterceptor(object : OptionChoice {
            override fun getPosition(): Int? = null
            override fun getOption(): MutuelleOption? = option
        })
        // With no option, the call is refused with NoNetworkServiceError before it reaches the
        // backend. Once the option is cellular, the same interceptor lets the 200 through.
        assertSame(NoNetworkServiceError, failure(interceptor, 200))
        option = MutuelleOption.CELLULAR
        assertEquals(200, call(interceptor, 200).code)
    }
}
