/*
 * Holds raw demand-detail data and converts it to a SelteVoState for the screen. toUiState returns
 * Loading while loading. Otherwise it checks the required fields and builds a details map keyed by
 * label from the optional beneficiary, care type and practitioner. It then wraps everything in
 * Ready, passing on the attachment event only while it is still unconsumed.
 */
package app.seltevo

import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.ui.view.PieceJointesUI
import app.documents.CareType
import app.documents.GroupedDataInfo
import app.documents.PraticienDetail
import app.documents.RefundStatus
import app.ui.NavigationState
import service.error.ServiceErrorA
import app.ui.capitalizeWords

/**
 * Snapshot of the demand detail data, turned into a SelteVoState by toUiState.
 */
data class SelteVoViewModelState(
    val isLoading: Boolean,
    val isFailure: Boolean,
    val state: RefundStatus? = null,
    val demandDate: String? = null,
    val dateTraitement: String? = null,
    val title: String? = null,
    val code: String? = null,
    val beneficiary: String? = null,
    val careType: CareType? = null,
    val practitioner: PraticienDetail? = null,
    val messages: List<MessageDemandUI>,
    val groupedData: List<GroupedDataInfo>,
    val extraData: Map<String, String>,
    val showAttachmentEvent: NavigationState<String>?,
    val piecesJointes: List<PieceJointesUI>,
) {
    /**
     * isLoading is checked before any other field, so a loading snapshot never throws, even with
     * missing data.
     */
    fun toUiState(): SelteVoState {
        if (isLoading) return SelteVoState.Loading
        // Once loading ends, state, demandDate and title must be non-null, and the first null one
        // throws ServiceErrorA.INSTANCE out of toUiState; dateTraitement and code may stay null.
        val refundState = this.state ?: throw ServiceErrorA.INSTANCE
        val demandDate = this.demandDate ?: throw ServiceErrorA.INSTANCE
        val dateTraitement = this.dateTraitement
        val title = this.title ?: throw ServiceErrorA.INSTANCE
        val code = this.code
        // Keys are string resource ids for labels. The demand date entry is always present, and
        // the others are added in this order only when their source is non-null, so a demand with
        // just a beneficiary yields two entries. Care type needs both careType and its value.
        val details = buildMap<Int, String> {
            put(R.string.demand_detail_demand_date_title, demandDate)
            beneficiary?.let { put(R.string.demand_detail_demand_benef_title, it.capitalizeWords()) }
            careType?.value?.let { put(R.string.demand_detail_demand_soin_title, it) }
            practitioner?.let {
                // The value is prenom passed through capitalizeWords, then nom unchanged, then a
                // line break, "RPPS : " and numeroAdeli.
                put(
                    R.string.demand_detail_demand_praticien_title,
                    "${it.prenom.capitalizeWords()} ${it.nom} \nRPPS : ${it.numeroAdeli}"
                )
            }
        }
        return SelteVoState.Ready(
            title = title,
            code = code,
            state = refundState,
            dateDemande = demandDate,
            dateTraitement = dateTraitement,
            details = details,
            extraDetails = extraData,
            piecesJointes = piecesJointes,
            groupedData = groupedData,
            messages = messages,
            // Only an attachment event that has not been handled yet is forwarded
            showAttachment = if (showAttachmentEvent?.let { it.consumed } == false) showAttachmentEvent else null
        )
    }
}
