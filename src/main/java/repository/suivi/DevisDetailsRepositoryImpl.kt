/*
 * Turns a devis into a display model and saves its PDF on the device. getDevisDetails gets the
 * devis JSON through CacheManager, with an API call in the getOrLoad lambda. It then flattens the
 * JSON into a DevisDetail with the totals, the first beneficiary, the first professional name and
 * one Actes per act. getDevisPdf fetches the PDF body, buffers it in memory and writes it to the
 * public Downloads folder. It closes the body whether the write succeeds or fails.
 */
package repository.suivi

import android.os.Environment
import app.auth.CarteTpStore
import app.auth.FileResult
import app.devis.Actes
import app.devis.DevisDetail
import app.documents.Site
import app.mock.ClientApi
import cache.CacheManager
import com.fendedex.espaceclient.data.dto.suivi.JsonDevisDetails
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max
import app.network.ServiceFactory
import service.error.ServiceErrorA

class DevisDetailsRepositoryImpl(
    private val cacheManager: CacheManager,
    private val storage: CarteTpStore,
    private val serviceFactory: ServiceFactory<ClientApi>
) : DevisDetailsRepository {
    override suspend fun getDevisDetails(site: Site, id: String): DevisDetail {
        // The same id-specific string is used as both cache name and key, so each devis id has its
        // own cache. The lambda fetches the devis by id and site code through withIBAN.
        val details: JsonDevisDetails = cacheManager.getCache("DEVIS_DETAILS_CACHE_NAME/$id").getOrLoad("DEVIS_DETAILS_CACHE_NAME/$id") {
            serviceFactory.get().withIBAN(id, site.code)
        }
        // Only the first beneficiary first name and the first professional name are kept,
        // title-cased, so "aBC dEF" becomes "Abc Def". An empty list gives "". isOrigineDevisTP is
        // true for any origin other than exactly "manuelle".
        return DevisDetail(
            site = site,
            titre = details.titre,
            dateValidite = details.dateValidite,
            resteAPayer = details.totaux.resteAPayer,
            totalDepense = details.totaux.depense,
            beneficiaire = details.beneficiaires.takeIf { it.isNotEmpty() }?.get(0)?.prenom?.capitalizeWords() ?: "",
            raisonSocialPs = details.raisonSocialePSs.takeIf { it.isNotEmpty() }?.get(0)?.capitalizeWords() ?: "",
            totalSecuriteSociale = details.totaux.securiteSociale,
            totalMH = details.totaux.fendeDex,
            dateDeValidite = details.dossier.dateDemandeDevisPEC,
            isOrigineDevisTP = details.dossier.origineDevisPEC != "manuelle",
            actes = details.actes.map {
                // Acts are mapped one to one in list order, each with its own totals.
                Actes(
                    libelleNaturePrestation = it.libelleNaturePrestation,
                    totalDepense = it.depense,
                    totalSecuriteSociale = it.totaux.securiteSociale,
                    totalMh = it.totaux.fendeDex,
                    totalResteAPayer = it.totaux.resteAPayer
                )
            },
            documentDisponible = details.documentDisponible
        )
    }

    override suspend fun getDevisPdf(site: Site, devisId: String): FileResult {
        val responseBody = serviceFactory.get().getWithPdf(devisId, site.code)
        // The response body is read through its source as a plain InputStream.
        val input = responseBody.source().inputStream()
        val fileName = "devis-${devisId}.pdf"

        return try {
            // The file is named devis-<id>.pdf. FileOutputStream truncates any existing file with
            // that name.
            val file = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(),
                fileName
            )

            FileOutputStream(file).use { fos ->
                val output = ByteArrayOutputStream(max(DEFAULT_BUFFER_SIZE, input.available()))
                input.copyTo(output, DEFAULT_BUFFER_SIZE)
                val buffer = output.toByteArray()
                fos.write(buffer)
                fos.flush()
            }

            FileResult.Success(fileName)

        } catch (e: Exception) {
            // Any failure while creating or writing the file is turned into the single
            // ServiceErrorA instance, and the original exception is dropped.
            throw ServiceErrorA.INSTANCE
        } finally {
            // This runs on both success and failure, so the HTTP body is always released.
            responseBody.close()
        }
    }

}
