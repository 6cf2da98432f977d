package app.network

import app.auth.TokenHolder

/**
 * Hands out the backend service, or its in-app fake while the demo identifier is logged in
 * (MockStatusStore).
 */
class ServiceFactory<T>(
    private val service: T,
    private val fakeService: T,
    private val mockStatus: TokenHolder,
) {
    fun create(): T = if (mockStatus.isValid()) fakeService else service

    fun get(): T = create()
}
