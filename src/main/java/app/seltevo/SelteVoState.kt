/*
 * Models the detail screen as either Loading or a Ready snapshot that holds display strings and UI
 * lists. Its details map is keyed by string resource ids, and showAttachment holds an attachment
 * to open when it is not null.
 */
package app.seltevo

import app.documents.GroupedDataInfo
import app.documents.RefundStatus
import app.ui.NavigationState
import com.fendedex.espaceclient.app.ui.view.PieceJointesUI

sealed interface SelteVoState {
    object Loading : SelteVoState
    data class Ready(
        val title: String,
        val code: String?,
        val state: RefundStatus,
        val dateDemande: String,
        val dateTraitement: String?,
        val details: Map<Int, String>,
        val extraDetails: Map<String, String>,
        val piecesJointes: List<PieceJointesUI>,
        val groupedData: List<GroupedDataInfo>,
        val messages: List<MessageDemandUI>,
        val showAttachment: NavigationState<String>?
    ) : SelteVoState
}
