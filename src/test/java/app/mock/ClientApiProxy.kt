package app.mock

import app.auth.MockStatusStore
import app.network.ServiceFactory
import android.content.SharedPreferences

/**
 * A ClientApi answering each called method from [answers] (method name to value) and keeping
 * the arguments of each call in [calls].
 */
class ClientApiProxy(private val answers: Map<String, Any>) {
    val calls = mutableMapOf<String, List<Any?>>()

    val api: ClientApi = java.lang.reflect.Proxy.newProxyInstance(
        ClientApi::class.java.classLoader, arrayOf(ClientApi::class.java)
    ) { _, method, args ->
        calls[method.name] = args?.dropLast(1) ?: emptyList()
        answers[method.name] ?: error("unexpected call ${method.name}")
    } as ClientApi

    fun factory(prefs: SharedPreferences) = ServiceFactory(api, api, MockStatusStore(prefs))
}
