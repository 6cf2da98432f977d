/*
 * Tests RemboursementDetailsRepositoryImpl against a proxy ClientApi that accepts only
 * getRemboursementDetails. The proxy records each call's arguments except the last and answers two
 * dental acts with fixed totals. The first call gets recipient PERSONNE_MORALE and later calls get
 * ASSURE, so a second network call shows up as a different destinataireType.
 */
package repository.suivi

import app.auth.TokenHolder
import app.documents.RemboursementDetailsRequestInfo
import app.documents.Site
import app.mock.ClientApi
import app.network.ServiceFactory
import cache.CacheManagerImpl
import com.fendedex.espaceclient.data.dto.JsonRemboursementDetails
import com.fendedex.espaceclient.data.dto.JsonRemboursementDetails.Acte
import com.fendedex.espaceclient.data.dto.JsonRemboursementDetails.Totaux
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class RemboursementDetailsRepositoryTest {

    private val calls = mutableListOf<List<Any?>>()

    /**
     * A rejected act carries the message Hors garanties and code BY, and an accepted act has empty
     * lists for both.
     */
    private fun acte(nature: String, rejet: Boolean) = JsonRemboursementDetails.Acte(
        "Jean Dupont", "2024-03-01", "DEN", "Dentaire", nature, "N1", 100f, 30f, 50f, 0f, rejet,
        if (rejet) listOf("Hors garanties") else emptyList(), if (rejet) listOf("BY") else emptyList(), 20f, emptyList(), emptyList())

    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ClientApi::class.java)) { _, method, args ->
        check(method.name == "getRemboursementDetails")
        // The last argument is dropped, so calls hold only the site, file number and date.
        calls += args.dropLast(1)
        JsonRemboursementDetails(listOf(acte("Couronne", false), acte("Détartrage", true)), Totaux(200f, 60f, 100f, 0f, 40f),
            if (calls.size == 1) "PERSONNE_MORALE" else "ASSURE", listOf("Dr Martin", "Centre dentaire"))
    } as ClientApi

    private val repository = RemboursementDetailsRepositoryImpl(
        ServiceFactory(api, api, object : TokenHolder { override fun isValid() = false; override fun setToken(token: String?) {} }),
        CacheManagerImpl(),
    )

    @Test
    fun mapsTotalsRecipientAndActsOfARefundFileOnce() = runBlocking {
        val details = repository.getRemboursementDetails(RemboursementDetailsRequestInfo(Site.MUTUELLE_MOBILITE, "D42", "2024-03-02"))

        // Site.MUTUELLE_MOBILITE must be sent as MOBILITE_MUTUELLE.
        assertEquals(listOf<Any?>("MOBILITE_MUTUELLE", "D42", "2024-03-02"), calls.single())
        // PERSONNE_MORALE must map to 1.
        assertEquals(1, details.destinataireType)
        assertEquals(listOf(200f, 60f, 100f, 0f, 40f), with(details.totaux) { listOf(total, assuranceMaladie, montantRemboursement, autresMutuelles, montantCharge) })
        assertEquals(listOf("Dr Martin", "Centre dentaire"), details.professionnelsDeSante)
        val rejected = details.actes[1]
        // The rejected act is expected to show nbActes 2, the count of acts in the file. Its
        // prestatairesNames must be the professionals joined with a comma and space, and its site
        // must be the requested one.
        assertEquals(listOf<Any?>("Détartrage", true, listOf("BY"), 2, "Dr Martin, Centre dentaire", Site.MUTUELLE_MOBILITE),
            listOf(rejected.libelleNaturePrestation, rejected.presenceMessageRejet, rejected.codesRejet, rejected.nbActes, rejected.prestatairesNames, rejected.userUniverseSite))

        // The file number alone keys the cache: another date gives the stored details.
        repository.getRemboursementDetails(RemboursementDetailsRequestInfo(Site.MUTUELLE_MOBILITE, "D42", "2024-04-01"))
        // Still one call, so the 2024-04-01 request was answered from the cache.
        assertEquals(1, calls.size)
        // The new file number D43 forces a second call. That call is answered with ASSURE, which
        // must map to 2.
        assertEquals(2, repository.getRemboursementDetails(RemboursementDetailsRequestInfo(Site.IPSEC, "D43", "2024-03-02")).destinataireType)
    }
}
