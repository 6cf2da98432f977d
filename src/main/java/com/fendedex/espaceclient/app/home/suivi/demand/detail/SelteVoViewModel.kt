/*
 * Holds a request's detail state and builds display items for its attachments. The mutable state
 * flow is the one source of truth. uiState maps it through MappedDemandFlow, and it is shared
 * eagerly in viewModelScope, so it follows updates even with no collector.
 */
package com.fendedex.espaceclient.app.home.suivi.demand.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attachment.AttachmentRepository
import app.seltevo.SelteVoState
import app.seltevo.SelteVoViewModelState
import app.seltevo.OnPjClickedAction
import app.documents.Attachment
import com.fendedex.espaceclient.app.ui.view.PieceJointesUI
import app.universe.UniverseRepository
import repository.suivi.DemarcheRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import java.time.format.DateTimeFormatter

class SelteVoViewModel(
    internal val universeRepository: UniverseRepository,
    internal val demarcheRepository: DemarcheRepository,
    internal val attachmentRepository: AttachmentRepository,
) : ViewModel() {

    /**
     * Lazy holders: callers read .value, and the pattern is built on first use. The MMMM month
     * name follows the default locale.
     */
    internal val longDateFormatter = lazy { DateTimeFormatter.ofPattern("dd MMMM yyyy") }
    internal val shortDateFormatter = lazy { DateTimeFormatter.ofPattern("dd/MM/yyyy") }

    /**
     * Positional arguments, so their order must match SelteVoViewModelState's constructor.
     */
    internal val state = MutableStateFlow(
        SelteVoViewModelState(
            true, false, null, null, null, null, null, null, null, null,
            emptyList(), emptyList(), emptyMap(), null, emptyList()))
    /**
     * initialValue maps the current state directly, so uiState has a value before the eager
     * collection first emits.
     */
    val uiState: StateFlow<SelteVoState> =
        MappedDemandFlow(state)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = state.value.toUiState())

    /**
     * The result keeps the order and size of attachments. The index supplies the 1-based document
     * number.
     */
    fun buildDocumentItems(attachments: List<Attachment>, isBordereau: Boolean): List<PieceJointesUI> {
        return attachments.mapIndexed { index, attachment ->
            // Bordereau attachments are shown as "Document N", keeping the part from the dot on
            val fileName = if (isBordereau) {
                val name = "Document ${index + 1}"
                // The first dot starts the kept part: "scan.final.pdf" at index 0 has its dot at
                // 4, giving "Document 1.final.pdf".
                val extensionIndex = attachment.name.indexOf(".")
                if (extensionIndex != -1) {
                    name + attachment.name.substring(extensionIndex)
                } else {
                    // With no dot, the original name is kept rather than "Document N".
                    attachment.name
                }
            } else {
                attachment.name
            }

            // Each item's click action is bound to this view model and its own attachment.
            PieceJointesUI(
                id = attachment.id,
                nom = fileName,
                onPjClicked = OnPjClickedAction(
                    this@SelteVoViewModel,
                    attachment))
        }
    }
}
