/*
 * Loads three kinds of paged notification lists from the ClientApi service, caching each page in a
 * cache named per kind under a key built from the page number, then maps the result through
 * NotificationMapper2 into a NotificationSyncResult. The CacheManager is the shared state: a page
 * is fetched once and then served from the cache until that cache is cleared, and only the demand
 * cache is cleared here. A null response, or an empty list on the first page, gives IdleResult
 * instead of Success. Separately, getSelteVo fetches one demand's detail without caching and
 * flattens it into a SelteVo, dropping partial nested objects.
 */
package repository.suivi

import app.documents.Attachment
import app.documents.BeneficiarePrenomNom
import app.documents.CareType
import app.documents.SelteVo
import app.documents.GroupedDataInfo
import app.documents.MessageDemand
import app.documents.NotificationSyncResult
import app.documents.PraticienDetail
import app.documents.Site
import app.mock.ClientApi
import app.notifications.NotificationMapper2
import app.network.ServiceFactory
import cache.CacheManager
import com.fendedex.espaceclient.data.dto.JsonSuiviNotifications
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Implementation of [DemarcheRepository]
 *
 * @param serviceFactory, the factory providing the [ClientApi] service
 * @param notificationMapper, the mapper from notification DTOs to notification items
 * @param cacheManager, the cache manager and its clients (entry key)
 * @param dispatcher, the coroutines context switching dispatcher
 */
class SuiviRemboursementRepositoryImpl(
    private val serviceFactory: ServiceFactory<ClientApi>,
    private val notificationMapper: NotificationMapper2,
    private val cacheManager: CacheManager,
    private val dispatcher: CoroutineDispatcher,
) : DemarcheRepository {

    /**
     * @see [DemarcheRepository.getDevisNotifications]
     * @param site the site whose value is sent to the service
     * @param page number as index
     * @param pageSize number requested
     */
    override suspend fun getDevisNotifications(site: Site, page: Int, pageSize: Int): NotificationSyncResult {
        // The key varies only with page, so site and pageSize play no part in choosing which
        // cached entry is returned once a page is stored.
        val notifications = cacheManager.getCache("DEVIS_CACHE_NAME").getOrLoad("DEVIS_CACHE_NAME/$page") {
            serviceFactory.get().postPassword(site.value, page, pageSize)
        }
        return when {
            // With no notifications, page 0 gives IdleResult, while page 2 still gives Success
            // with whatever the mapper builds from the empty response.
            notifications.isNotificationsEmpty(page) -> NotificationSyncResult.IdleResult
            else -> NotificationSyncResult.Success(
                suiviNotifications = notificationMapper.mapNotifications(notifications),
                itemSize = notificationMapper.countItems(notifications))
        }
    }

    /**
     * @see [DemarcheRepository.getRemboursementNotifications]
     * @param site the site whose value is sent to the service
     * @param page number as index
     * @param pageSize number requested
     */
    override suspend fun getRemboursementNotifications(site: Site, page: Int, pageSize: Int): NotificationSyncResult {
        // Same flow as the devis notifications, but with its own cache name and service call, so
        // the two lists never share entries.
        val notifications = cacheManager.getCache("REMBOURSEMENT_CACHE_NAME").getOrLoad("REMBOURSEMENT_CACHE_NAME/$page") {
            serviceFactory.get().getResult(site.value, page, pageSize)
        }
        return when {
            notifications.isNotificationsEmpty(page) -> NotificationSyncResult.IdleResult
            else -> NotificationSyncResult.Success(
                suiviNotifications = notificationMapper.mapNotifications(notifications),
                itemSize = notificationMapper.countItems(notifications))
        }
    }

    /**
     * @see [DemarcheRepository.getDemandesNotifications]
     * @param site the site whose value is sent to the service
     * @param page number as index
     * @param pageSize number requested
     */
    override suspend fun getDemandesNotifications(site: Site, page: Int, pageSize: Int): NotificationSyncResult {
        // This is the cache emptied by clearCachedDemandData, so demand pages are fetched again
        // after that call.
        val notifications = cacheManager.getCache("DEMAND_CACHE_NAME").getOrLoad("DEMAND_CACHE_NAME/$page") {
            serviceFactory.get().withPdf(site.value, page, pageSize)
        }
        return when {
            notifications.isNotificationsEmpty(page) -> NotificationSyncResult.IdleResult
            else -> NotificationSyncResult.Success(
                suiviNotifications = notificationMapper.mapNotifications(notifications),
                itemSize = notificationMapper.countItems(notifications))
        }
    }

    override suspend fun getSelteVo(
        site: Site,
        demandId: String,
        demandType: String,
    ): SelteVo {

        // The detail call is not cached and runs on the caller's coroutine context rather than on
        // the injected dispatcher.
        val originDetail = serviceFactory.get().getDemandeDetails(demandId, demandType, site.value)

        val codeStatus = originDetail.codeStatut
        val statut = originDetail.status
        val objet = originDetail.objet ?: ""
        val idJoachim = originDetail.idJoachim
        val typeSoin = originDetail.data.typeSoin
        // The request date must be an ISO instant text; it is converted at the UTC offset, so the
        // calendar day is the UTC day. Any other format makes Instant.parse throw.
        val dateDemande = LocalDateTime.ofInstant(Instant.parse(originDetail.dateDemande), ZoneOffset.UTC).toLocalDate()
        // The treatment date is parsed as a plain ISO local date only when present; null stays
        // null.
        val dateTraitement = originDetail.dateTraitement?.let { LocalDate.parse(it) }
        val delaiTraitement: Int? = originDetail.delaiTraitement

        val messageDemand = originDetail.messages.map { message ->
            MessageDemand(
                message = message.message,
                date = message.date,
                emitter = when(message.emmeteur == "GESTIONNAIRE"){
                    // A message is given emitter 2 only when its sender equals "GESTIONNAIRE";
                    // every other value gives 1.
                    true -> 2
                    else -> 1
                },
                attachments = message.piecesJointes.map { Attachment(it.id, it.nom) }
            )
        }
        val pjDemand = originDetail.pieceJointesDemande.map { Attachment(it.id, it.nom) }

        val beneficiaireDetail = originDetail.data.beneficiaire
        val nom = beneficiaireDetail?.nom
        val prenom = beneficiaireDetail?.prenom

        // The beneficiary is kept only when both first and last names are present; if either is
        // null, the whole object is null.
        val beneficiaire = when {
            nom != null && prenom != null -> BeneficiarePrenomNom(
                prenom = prenom,
                nom = nom
            )

            else -> null
        }

        val praticien = originDetail.data.praticien
        val po = praticien?.codePstale
        val pn = praticien?.nom
        val numeroAdeli = praticien?.numeroAdeli
        val pp = praticien?.prenom

        // All four practitioner fields must be non-null, or no PraticienDetail is produced at all.
        val praticienDetail: PraticienDetail? = when {
            pp != null && pn != null
                    && po != null && numeroAdeli != null -> PraticienDetail(
                prenom = pp,
                nom = pn,
                codePstale = po,
                numeroAdeli = numeroAdeli
            )

            else -> null
        }

        // Groups with an empty item list are dropped. Each remaining key becomes a title, and its
        // items become a label-to-valeur map in which a repeated label keeps the last value. A
        // missing groupedData gives an empty list.
        val groupedData: List<GroupedDataInfo> = originDetail.data.groupedData
            ?.filter { it.value.isNotEmpty() }
            ?.map { groupedData ->
                GroupedDataInfo(
                    title = groupedData.key,
                    info = groupedData.value.associate { it.label to it.valeur })
            }
            ?: listOf()

        val extraData: Map<String, String> = originDetail.data.extraData ?: mapOf()

        val caretype = originDetail.careType
        val caretypeCode = caretype?.code
        // A care type is built only when both the object and its code are present; its value is
        // passed through unchanged.
        val carteType: CareType? = when {
            caretype != null && caretypeCode != null -> CareType(
                code = caretypeCode,
                value = caretype.value
            )

            else -> null
        }
        return SelteVo(
            codeStatut = codeStatus,
            status = statut,
            objet = objet,
            typeSoin = typeSoin,
            dateDemande = dateDemande,
            dateTraitement = dateTraitement,
            delaiTraitement = delaiTraitement,
            idJoachim = idJoachim,
            careType = carteType,
            messages = messageDemand,
            pieceJointesClient = pjDemand,
            extraData = extraData,
            groupedData = groupedData,
            beneficiare = beneficiaire,
            praticien = praticienDetail
        )
    }

    /**
     * @see [DemarcheRepository.clearCachedDemandData]
     */
    override suspend fun clearCachedDemandData() {
        // Clearing runs on the injected dispatcher, so the caller's context is not used for the
        // cache work.
        withContext(dispatcher) {
            cacheManager.clear("DEMAND_CACHE_NAME")
        }
    }

    /**
     * Because && binds tighter than ||, a null response counts as empty on any page, while an
     * empty list counts only on page 0.
     */
    private fun JsonSuiviNotifications?.isNotificationsEmpty(page: Int): Boolean =
        (this == null || this.notifications.isEmpty() && page == 0)
}
