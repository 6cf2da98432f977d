/*
 * Starts the exchange on the underlying OkHttp call, then passes the request on through a copy of
 * the chain that carries it; any other chain type fails the cast.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package net.landevex

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

object ConnectInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
      val realChain = chain as RealInterceptorChain
      val exchange = realChain.call.initExchange(chain)
      val connectedChain =
        chain.copy(
          exchange = exchange
        )
      return connectedChain.proceed(chain.request)
    }
  }
