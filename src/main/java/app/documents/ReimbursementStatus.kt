package app.documents

/**
 * A row of the tracking lists: a date header, a reimbursement, a quote (estimate), a request, or
 * a loading placeholder.
 */
sealed class ReimbursementStatus {

    data class DateStatus(val libelle: String) : ReimbursementStatus()

    /**
     * type is 1 when paid to a professional or a legal person, else 2; montant is formatted, e.g.
     * "12,50"; date is the notification's timestamp, reimbursementDate the formatted payment date.
     */
    data class Reimbursement(
        val type: Int,
        val noDossier: String,
        val speciality: String,
        val specialityLibelle: String,
        val montant: String,
        val possibilitesRecours: String,
        val date: String,
        val reimbursementDate: String,
        val beneficiaires: List<Beneficiaire>?,
    ) : ReimbursementStatus() {
        val destinataireType get() = type
        val reference: String? get() = noDossier
        val numeroDossier get() = noDossier
        val dateRemboursement get() = date
        val dateAcquittement get() = reimbursementDate
        val beneficiaries get() = beneficiaires
        val typeSoin get() = specialityLibelle
        val codeSoin get() = speciality
    }

    data class ReimbursementEstimate(
        val type: Int,
        val title: String,
        val noDossier: String,
        val speciality: String,
        val specialityLibelle: String,
        val montantTotal: String,
        val montantRAC: String,
        val date: String,
        val beneficiaires: List<Beneficiaire>?,
    ) : ReimbursementStatus() {
        val id get() = noDossier
        val reference get() = noDossier
        val totalAmount get() = montantTotal
        val remainAmount get() = montantRAC
        val beneficiaries get() = beneficiaires
        val typeSoin get() = specialityLibelle
        val codeSoin get() = speciality
    }

    /**
     * id is the kind of link (e.g. "CMS" for a portal page), url the rest of the link: the request's
     * id when allowSecuredAstoAccess, i.e. when its details show in the app.
     */
    data class ReimbursementRequest(
        val id: String,
        val noDossier: String,
        val reimbursementDate: String?,
        val probableReimbursementDate: String,
        val beneficiaires: List<Beneficiaire>?,
        val specialityCode: String,
        val specialityLibelle: String,
        val status: RefundStatus,
        val address: String,
        val allowSecuredAstoAccess: Boolean,
        val url: String,
    ) : ReimbursementStatus() {
        val reference get() = url
        val objet get() = address
        val hasDetails get() = allowSecuredAstoAccess
        val beneficiaries get() = beneficiaires
        val typeSoin get() = specialityLibelle
        val codeSoin get() = specialityCode
    }

    object EmptyStatus : ReimbursementStatus()
}
