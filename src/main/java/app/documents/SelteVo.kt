/*
 * Read-only record of one demand's status, dates, messages, client attachments and extra key-value
 * data; processing date, processing delay, beneficiary and practitioner are nullable, so they may
 * be absent.
 */
package app.documents

import java.time.LocalDate

data class SelteVo(
    val codeStatut: String,
    val status: String,
    val objet: String,
    val typeSoin: String?,
    val dateDemande: LocalDate,
    val dateTraitement: LocalDate?,
    val delaiTraitement: Int?,
    val idJoachim: String?,
    val careType: CareType?,
    val messages: List<MessageDemand>,
    val pieceJointesClient: List<Attachment>,
    val extraData: Map<String, String>,
    val groupedData: List<GroupedDataInfo>,
    val beneficiare : BeneficiarePrenomNom?,
    val praticien : PraticienDetail?
)
