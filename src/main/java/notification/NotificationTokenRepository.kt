package notification

/**
 * Registration of this device's push token with the backend, so the insured receives
 * notifications; also known to the DI graph as [LogoutRepository].
 */
interface NotificationTokenRepository {
    /** Keeps a token handed over by the push service and registers it. */
    fun init(token: String)

    /** Registers the last known push token of this device. */
    suspend fun register()

    /** Removes this device's push token from the backend. */
    suspend fun unregister()
}

typealias LogoutRepository = NotificationTokenRepository
