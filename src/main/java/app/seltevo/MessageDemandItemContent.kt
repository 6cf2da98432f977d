/*
 * Renders one message of a demand thread inside a lazy list, picked from messages by index. The
 * emitter decides the layout. EMETTEUR messages use the plain detail view. RECEPTEUR messages use
 * the view that can offer a reply, wired to the shared onReplay callback. Both views get the same
 * padding, date and attachments.
 */
package app.seltevo

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fendedex.espaceclient.app.ui.view.MessageDetailContent
import com.fendedex.espaceclient.app.ui.view.GimmickMessageContent

internal class MessageDemandItemContent(
    val messages: List<MessageDemandUI>,
    val onReplay: () -> Unit,
    val changedFlags: Int
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        val detail = messages[index]

        // Any emitter value other than these two renders nothing, leaving an empty list item. A
        // reply button appears only for RECEPTEUR messages whose canReplay is true.
        when(detail.emmeteur) {
            MessageEmitter.EMETTEUR ->
                MessageDetailContent(
                    textHtml = detail.message, date = detail.date,
                    modifier = Modifier.padding(horizontal = 24.dp).padding(top = 24.dp),
                    piecesJointes = detail.piecesJointes
                )
            MessageEmitter.RECEPTEUR ->
                GimmickMessageContent(
                    textHtml = detail.message,
                    modifier = Modifier.padding(horizontal = 24.dp).padding(top = 24.dp),
                    onReplay = onReplay, showReplay = detail.canReplay,
                    date = detail.date,
                    piecesJointes = detail.piecesJointes
                )
            else -> {}
        }
    }
}
