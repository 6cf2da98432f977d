package notification

/**
 * The device's notification settings: whether the app may show notifications, which decides
 * whether the push token is registered or unregistered after login.
 */
interface NotificationRepository {
    fun isEnabled(): Boolean
}
