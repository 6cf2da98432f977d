/*
 * Rejects a request with NoNetworkServiceError before sending when the connectivity option is
 * null; otherwise the request is forwarded untouched.
 */
package app.network.interceptors

import app.data.connectivity.OptionChoice
import okhttp3.Interceptor
import okhttp3.Response
import service.error.NoNetworkServiceError

class DeviceCheckInterceptor(
    private val deviceNetworkRepository: OptionChoice
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (deviceNetworkRepository.option == null) throw NoNetworkServiceError

        return chain.proceed(chain.request())
    }
}
