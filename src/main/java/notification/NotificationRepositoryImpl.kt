/*
 * Reports whether the app may show notifications, asking NotificationManagerCompat through the
 * context held by the secure storage factory.
 */
package notification

import androidx.core.app.NotificationManagerCompat
import storage.SecureStorageFactory

class NotificationRepositoryImpl(
    private val secureStorageFactory: SecureStorageFactory,
) : NotificationRepository {
    override fun isEnabled(): Boolean =
        NotificationManagerCompat.from(secureStorageFactory.context).areNotificationsEnabled()
}
