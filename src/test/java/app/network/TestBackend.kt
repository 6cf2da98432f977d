package app.network

import app.auth.MockStatusStore
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Answers the app's Retrofit calls in the test, without network: answers maps "METHOD path" (or
 * "METHOD path?query", looked up first) to a JSON body, and every request is recorded with its body.
 */
class TestBackend(private val answers: Map<String, String>) {
    val requests = mutableListOf<Pair<Request, String>>()

    private val client = OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
        val request = chain.request()
        val body = request.body?.let { Buffer().also { buffer -> it.writeTo(buffer) }.readUtf8() }.orEmpty()
        requests += request to body
        val answer = answers["${request.method} ${request.url.encodedPath}?${request.url.query}"] ?: answers["${request.method} ${request.url.encodedPath}"]
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).message("")
            .code(if (answer == null) 500 else 200)
            .body((answer ?: "").toResponseBody("application/json".toMediaType())).build()
    }).build()

    inline fun <reified T> service(): T = retrofit().create(T::class.java)

    fun retrofit(): Retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").client(client)
        .addConverterFactory(GsonConverterFactory.create()).build()

    /** The factory as the app builds it, outside the demo mode. */
    inline fun <reified T> factory(fake: T): ServiceFactory<T> {
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("test", Context.MODE_PRIVATE)
        return ServiceFactory(service(), fake, MockStatusStore(prefs))
    }
}
