/*
 * A sync either succeeds with statuses and an item count, or is idle.
 */
package app.documents

sealed class NotificationSyncResult {

    data class Success(
        val suiviNotifications: List<ReimbursementStatus>,
        val itemSize: Int,
    ) : NotificationSyncResult()

    object IdleResult : NotificationSyncResult()
}
