/*
 * Tests how SuiviRemboursementRepositoryImpl maps, caches and fetches the three notification
 * lists. The proxy ClientApi records each method name with its arguments except the last and
 * answers from `pages` by the page index in args[1]. One page becomes a flat list with a date
 * header for each notification, followed by its requests, refunds, quotes and procedures. Repeated
 * calls for a page already fetched must not reach the API. An empty first page yields IdleResult,
 * while an empty later page yields an empty Success. getResult, postPassword and withPdf are the
 * proxy method names recorded for the refund, quote and request lists.
 */
package repository.suivi

import app.auth.TokenHolder
import app.documents.NotificationSyncResult
import app.documents.RefundStatus
import app.documents.ReimbursementStatus
import app.documents.Site
import app.mock.ClientApi
import app.network.ServiceFactory
import app.notifications.NotificationMapper2
import cache.CacheManagerImpl
import com.fendedex.espaceclient.data.dto.JsonSuiviNotifications
import com.fendedex.espaceclient.data.dto.JsonSuiviNotifications.JsonDemandeRemboursement
import com.fendedex.espaceclient.data.dto.JsonSuiviNotifications.JsonDetails
import com.fendedex.espaceclient.data.dto.JsonSuiviNotifications.JsonDevis
import com.fendedex.espaceclient.data.dto.JsonSuiviNotifications.JsonFamilleSoin
import com.fendedex.espaceclient.data.dto.JsonSuiviNotifications.JsonNotification
import com.fendedex.espaceclient.data.dto.JsonSuiviNotifications.JsonRemboursement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class SuiviRemboursementRepositoryTest {

    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val pages = mutableMapOf<Int, JsonSuiviNotifications>()

    // Answers the three notification lists from [pages], keyed by the page index asked for.
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ClientApi::class.java)) { _, method, args ->
        calls += method.name to args.dropLast(1)
        // getValue throws for a page index with no entry, so a fetch of an unexpected page fails
        // the test.
        pages.getValue(args[1] as Int)
    } as ClientApi

    private val repository = SuiviRemboursementRepositoryImpl(
        ServiceFactory(api, api, object : TokenHolder { override fun isValid() = false; override fun setToken(token: String?) {} }),
        NotificationMapper2(),
        CacheManagerImpl(),
        Dispatchers.Unconfined,
    )

    /**
     * Only the status code, link and processing delay vary between requests.
     */
    private fun request(code: String, lien: String, delai: Int?) = JsonDemandeRemboursement(
        1, false, null, "statut", "J1", "Ma demande", code, delai, lien, null, "2024-03-01", JsonFamilleSoin("DEN", "Dentaire"))

    private fun page(vararg notifications: JsonNotification) = JsonSuiviNotifications(notifications.toList(), "", 0)

    @Test
    fun mapsAPageIntoDateHeadersThenRequestsRefundsQuotesAndProceduresAndCachesEachPage() = runBlocking {
        pages[0] = page(JsonNotification("Mars 2024", "2024-03-02T10:00:00", JsonDetails(
            demandesRemboursements = listOf(request("EN_COURS", "DEMANDE/123", 5)),
            remboursements = listOf(JsonRemboursement(2, false, "D42", "VIR", "12,5", null, "PROFESSIONNEL_SANTE", 0, null, null, "2024-03-02")),
            devis = listOf(JsonDevis(3, false, "DV7", "VIR", "300", "120.4", "Couronne", null, "ASSURE", 0, null, JsonFamilleSoin("DEN", null))),
            procedures = listOf(request("INCONNU", "CMS/page", null)),
        )))

        val result = repository.getRemboursementNotifications(Site.IPSEC, 0, 10) as NotificationSyncResult.Success
        val items = result.suiviNotifications
        // Five items are expected (one header and four entries), but itemSize counts only the four
        // entries.
        assertEquals(4, result.itemSize)
        assertEquals(ReimbursementStatus.DateStatus("Mars 2024"), items[0])
        val demande = items[1] as ReimbursementStatus.ReimbursementRequest
        // The reference is expected to be the part of the link after DEMANDE/, so DEMANDE/123
        // gives 123.
        assertEquals(listOf("123", "DEN", "Dentaire", "Ma demande"), listOf(demande.reference, demande.codeSoin, demande.typeSoin, demande.objet))
        // A known EN_COURS code with a delay of 5 must map to TRAITEMENT_EN_COURS.
        assertEquals(RefundStatus.TRAITEMENT_EN_COURS, demande.status)
        assertEquals(true, demande.hasDetails)
        val remboursement = items[2] as ReimbursementStatus.Reimbursement
        // PROFESSIONNEL_SANTE must map to 1 and 12,5 must be padded to 12,50. The acquittance date
        // 2024-03-02 must become 02/03/2024, and the refund date must be the notification's own
        // timestamp.
        assertEquals(listOf<Any?>(1, "D42", "12,50", "02/03/2024", "2024-03-02T10:00:00"),
            listOf(remboursement.destinataireType, remboursement.numeroDossier, remboursement.montant, remboursement.dateAcquittement, remboursement.dateRemboursement))
        val devis = items[3] as ReimbursementStatus.ReimbursementEstimate
        // 300 stays as given, while 120.4 must become 120,40. A care family with no label must
        // give an empty typeSoin.
        assertEquals(listOf<Any?>(2, "DV7", "300", "120,40", ""), listOf(devis.type, devis.reference, devis.totalAmount, devis.remainAmount, devis.typeSoin))
        // An unknown code without a processing delay shows as received; a portal page has no details.
        val procedure = items[4] as ReimbursementStatus.ReimbursementRequest
        assertEquals(RefundStatus.DEMANDE_RECUE, procedure.status)
        assertEquals(false, procedure.hasDetails)

        // The same page again must come from the cache, so only one call with IPSEC, page 0 and
        // size 10 is recorded.
        repository.getRemboursementNotifications(Site.IPSEC, 0, 10)
        assertEquals(listOf("getResult" to listOf<Any?>("IPSEC", 0, 10)), calls)
    }

    @Test
    fun anEmptyFirstPageIsIdleButAnEmptyLaterPageIsAnEmptySuccess() = runBlocking {
        pages[0] = page()
        pages[1] = page()
        // Both pages are empty. Page 0 of the quote list must give IdleResult and page 1 of the
        // request list an empty Success with size 0.
        assertEquals(NotificationSyncResult.IdleResult, repository.getDevisNotifications(Site.IPSEC, 0, 10))
        assertEquals(NotificationSyncResult.Success(arrayListOf(), 0), repository.getDemandesNotifications(Site.IPSEC, 1, 10))
        assertEquals(listOf("postPassword", "withPdf"), calls.map { it.first })
    }

    @Test
    fun clearingDemandDataRefetchesOnlyTheRequestPages() = runBlocking {
        pages[0] = page(JsonNotification("Mars", "2024-03-02", JsonDetails(emptyList(), emptyList(), emptyList(), listOf(request("EN_COURS", "DEMANDE/1", 2)))))
        repository.getDemandesNotifications(Site.IPSEC, 0, 10)
        repository.getDevisNotifications(Site.IPSEC, 0, 10)
        // After clearing, only the request list calls the API again, while the quote page is still
        // served from the cache.
        repository.clearCachedDemandData()
        repository.getDemandesNotifications(Site.IPSEC, 0, 10)
        repository.getDevisNotifications(Site.IPSEC, 0, 10)
        assertEquals(listOf("withPdf", "postPassword", "withPdf"), calls.map { it.first })
    }
}
