/*
 * Gets the remboursement details for one dossier through CacheManager and converts them into a
 * RemboursementDetails. The API call sits inside the getOrLoad lambda and uses the site code,
 * dossier number and remboursement date. The JSON totals become an AmountSummary. The recipient
 * type becomes a numeric code, and each JSON act becomes an ActePrestation.
 */
package repository.suivi

import app.documents.ActePrestation
import app.documents.AmountSummary
import app.documents.RemboursementDetails
import app.documents.RemboursementDetailsRequestInfo
import app.mock.ClientApi
import app.notifications.NotificationMapper2
import cache.CacheManager
import com.fendedex.espaceclient.data.dto.JsonRemboursementDetails
import app.network.ServiceFactory

class RemboursementDetailsRepositoryImpl(
    private val serviceFactory: ServiceFactory<ClientApi>,
    private val cacheManager: CacheManager
) : RemboursementDetailsRepository {
    override suspend fun getRemboursementDetails(info: RemboursementDetailsRequestInfo): RemboursementDetails {
        // The cache is named after the dossier number.
        val details: JsonRemboursementDetails = cacheManager.getCache("REMBOURSEMENT_DETAILS_CACHE_NAME/" + info.numeroDossier)
            .getOrLoad("REMBOURSEMENT_DETAILS_CACHE_NAME/\$" + info.numeroDossier) {
                val response = serviceFactory.get().getRemboursementDetails(
                    info.site.code,
                    info.numeroDossier,
                    info.dateRemboursement
                )
                return@getOrLoad response
            }
        // The JSON totals are copied field by field into the summary under its own field names.
        val amountSummary = AmountSummary(
            expenditure = details.totaux.depense,
            socialSecurity = details.totaux.securiteSociale,
            malakoff = details.totaux.fendeDex,
            otherInsuranceCompany = details.totaux.autreMutuelle,
            remainingAmount = details.totaux.resteAPayer
        )

        // Every ActePrestation also carries data for the whole dossier: the total number of acts
        // and all professional names joined with commas, so ["A", "B"] gives "A, B". If the
        // professional list is null, this becomes "" for each act and an empty list in
        // professionnelsSante.
        return RemboursementDetails(
            totalAmounts = amountSummary,
            recipientType = if (details.typeDestinataire in NotificationMapper2.RECIPIENT_TYPES) 1 else 2,
            actes = details.actes.map { jsonAct ->
                ActePrestation(
                    beneficiaire = jsonAct.beneficiaire,
                    datePrestation = jsonAct.date,
                    libelleNaturePrestation = jsonAct.libelleNaturePrestation,
                    depense = jsonAct.depense,
                    securiteSociale = jsonAct.securiteSociale,
                    mutuelle = jsonAct.fendeDex,
                    autreMutuelle = jsonAct.autreMutuelle,
                    presenceMessageRejet = jsonAct.presenceMessageRejet,
                    messagesRejet = jsonAct.messagesRejet,
                    codesRejet = jsonAct.codesRejet,
                    resteAPayer = jsonAct.resteAPayer,
                    userUniverseSite = info.site,
                    nbActes = details.actes.size,
                    prestatairesNames = details.professionnelsDeSante?.joinToString(", ") ?: ""
                )
            },
            professionnelsSante = details.professionnelsDeSante ?: emptyList()
        )
    }
}
