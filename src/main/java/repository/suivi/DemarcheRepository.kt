package repository.suivi

import app.documents.NotificationSyncResult
import app.documents.SelteVo
import app.documents.Site

/**
 * The user's tracking: pages of reimbursement, quote and request notifications, a request's
 * details, and the cached request pages to drop once a request changes.
 */
interface DemarcheRepository {
    suspend fun getDevisNotifications(site: Site, page: Int, pageSize: Int): NotificationSyncResult

    suspend fun getRemboursementNotifications(site: Site, page: Int, pageSize: Int): NotificationSyncResult

    suspend fun getDemandesNotifications(site: Site, page: Int, pageSize: Int): NotificationSyncResult

    suspend fun getSelteVo(site: Site, demandId: String, demandType: String): SelteVo

    suspend fun clearCachedDemandData()
}
