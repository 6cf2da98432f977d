/*
 * Flattens a notification-tracking response into one list of display items. Each group adds a date
 * header, then its reimbursement requests, reimbursements, estimates and procedures, in that
 * order. Requests and procedures both go through the companion's mapping, which picks a status and
 * splits a link into an id and a URL. Amounts go through a lazily created formatter and dates
 * through DateFormatter. countItems counts only the detail entries, without the headers.
 */
package app.notifications

import com.fendedex.espaceclient.data.dto.JsonBeneficiaire
import com.fendedex.espaceclient.data.dto.JsonSuiviNotifications
import app.documents.RefundStatus
import app.documents.ReimbursementStatus
import mappers.toBeneficiaire
import app.ui.AmountFormatter
import app.ui.DateUtil.DateFormatter

class NotificationMapper2 : NotificationMapper {

    private val amountFormatter by lazy { AmountFormatter() }

    /**
     * Returns an empty list when the response or its list is null; map is used only for its add
     * side effects, and its results are discarded.
     */
    fun mapNotifications(notifications: JsonSuiviNotifications?): ArrayList<ReimbursementStatus> {
        val items: ArrayList<ReimbursementStatus> = ArrayList()
        notifications?.notifications?.map {
            items.add(ReimbursementStatus.DateStatus(it.libelleDate))

            it.detail.demandesRemboursements.map { demandesRemboursement ->
                items.add(mapDemandeRemboursement(demandesRemboursement))
            }

            // The type is 1 for recipient types in RECIPIENT_TYPES and 2 otherwise; the amount's
            // comma becomes a point before formatting, so "12,50" is passed on as "12.50".
            it.detail.remboursements.map { remboursement ->
                items.add(ReimbursementStatus.Reimbursement(
                    type = if (remboursement.typeDestinataire in RECIPIENT_TYPES) 1 else 2,
                    noDossier = remboursement.noDossier,
                    speciality = remboursement.familleSoin?.code ?: "",
                    specialityLibelle = remboursement.familleSoin?.libelle ?: "",
                    montant = amountFormatter.formatString(remboursement.montant.replace(",", ".")),
                    possibilitesRecours = remboursement.noDossier,
                    date = it.date,
                    reimbursementDate = DateFormatter.reformatDate(remboursement.dateAcquittement),
                    beneficiaires = remboursement.beneficiaires?.map(JsonBeneficiaire::toBeneficiaire)))
            }

            // Estimate amounts are formatted as received, with no comma replacement.
            it.detail.devis.map { devis ->
                items.add(ReimbursementStatus.ReimbursementEstimate(
                    type = if (devis.typeDestinataire in RECIPIENT_TYPES) 1 else 2,
                    title = devis.title,
                    noDossier = devis.noDossier,
                    speciality = devis.familleSoin?.code ?: "",
                    specialityLibelle = devis.familleSoin?.libelle ?: "",
                    montantTotal = amountFormatter.formatString(devis.montantTotal),
                    montantRAC = amountFormatter.formatString(devis.montantRAC),
                    date = it.date,
                    beneficiaires = devis.beneficiaires?.map(JsonBeneficiaire::toBeneficiaire)))
            }

            it.detail.procedures.map { procedure ->
                items.add(mapDemandeRemboursement(procedure))
            }
        }
        return items
    }

    /**
     * For a group with 2 requests, 1 reimbursement, 0 procedures and 3 estimates, this gives 6,
     * one less than that group adds to mapNotifications, which also adds a date header.
     */
    fun countItems(notifications: JsonSuiviNotifications?): Int {
        return notifications?.notifications?.map {
            it.detail.demandesRemboursements.size +
                    it.detail.remboursements.size +
                    it.detail.procedures.size +
                    it.detail.devis.size
        }?.sum() ?: 0
    }

    companion object {
        /**
         * Any other recipient type, null included, maps to type 2.
         */
        @JvmField
        val RECIPIENT_TYPES = arrayOf("PERSONNE_MORALE", "PROFESSIONNEL_SANTE")

        @JvmStatic
        fun mapDemandeRemboursement(remboursement: JsonSuiviNotifications.JsonDemandeRemboursement): ReimbursementStatus.ReimbursementRequest {
            // An unknown or null status code falls back to TRAITEMENT_EN_COURS, which then becomes
            // DEMANDE_RECUE when no processing delay is given.
            var status = RefundStatus.values().firstOrNull { it.code == remboursement.codeStatut }
                ?: RefundStatus.TRAITEMENT_EN_COURS

            if (status == RefundStatus.TRAITEMENT_EN_COURS && remboursement.delaiTraitement == null) {
                status = RefundStatus.DEMANDE_RECUE
            }

            // lienDrupal is split at its first slash: "CMS/page" gives id "CMS", url "page", and
            // secured access false, with the match ignoring case. With no slash, both id and url
            // are the whole link. A null dateDemande is reformatted as an empty string.
            return ReimbursementStatus.ReimbursementRequest(
                id = remboursement.lienDrupal.substringBefore("/"),
                noDossier = remboursement.numJoachim ?: "",
                reimbursementDate = remboursement.dateTraitement?.let { DateFormatter.reformatDate(it) },
                probableReimbursementDate = DateFormatter.reformatDate(remboursement.dateDemande ?: ""),
                beneficiaires = remboursement.beneficiaires?.map(JsonBeneficiaire::toBeneficiaire),
                specialityCode = remboursement.familleSoin?.code ?: "",
                specialityLibelle = remboursement.familleSoin?.libelle ?: "",
                status = status,
                address = remboursement.objet,
                allowSecuredAstoAccess = !remboursement.lienDrupal.substringBefore("/").equals("CMS", true),
                url = remboursement.lienDrupal.substringAfter("/")
            )
        }
    }
}
