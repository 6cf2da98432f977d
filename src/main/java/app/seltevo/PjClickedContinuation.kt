/*
 * Downloads an attachment by id, with isLoading raised during the call, then stores the returned
 * path in a NavigationState so the screen can open the file; the path is also logged at debug
 * level.
 */
package app.seltevo

import app.documents.Attachment
import com.fendedex.espaceclient.app.home.suivi.demand.detail.SelteVoViewModel
import app.ui.NavigationState
import timber.log.Timber
import kotlinx.coroutines.flow.update

internal suspend fun SelteVoViewModel.onPjClicked(attachment: Attachment) {
    state.update { oldState -> oldState.copy(isLoading = true) }
    val path = attachmentRepository.downloadAttachment(universeRepository.universeRequest, attachment.id)
    state.update { oldState ->
        oldState.copy(
            isLoading = false,
            showAttachmentEvent = NavigationState(path)
        )
    }
    Timber.d(path)
}
