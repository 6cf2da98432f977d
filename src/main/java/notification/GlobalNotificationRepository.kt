package notification

import app.documents.GlobalNotification
import app.documents.Site

/**
 * The insured's global notifications (GET v1/notifications), such as a beneficiary's rights ending.
 */
interface GlobalNotificationRepository {
    /** Fetches the site's notifications and keeps them in place of the earlier ones. */
    suspend fun refreshGlobalNotifications(site: Site)

    /** The kept notifications, fetched first when none were kept yet. */
    suspend fun getNotifications(site: Site): List<GlobalNotification>
}
