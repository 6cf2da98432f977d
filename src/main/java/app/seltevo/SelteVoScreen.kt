/*
 * Renders a demand's detail as one scrolling list. SelteVoScreen takes a SelteVoState: Loading
 * shows a progress indicator, while Ready may first launch a system viewer for a pending
 * attachment and then hands its fields to SelteVoContent. SelteVoContent lays them out in a fixed
 * order: top bar, title, status card, optional delay notice, messages, details block, grouped
 * sections, trailing spacer. The screen owns the list scroll state and an attachment flag, which
 * it passes down together with its setter.
 */
package app.seltevo

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.ui.view.PieceJointesUI
import com.fendedex.espaceclient.app.ui.view.DemandeItemCard
import com.fendedex.espaceclient.app.ui.view.TopBar
import app.documents.GroupedDataInfo
import app.documents.RefundStatus
import app.zalreren.views.ProgressWithMessage

/**
 * Stateless layout where every value and callback comes in as a parameter, so the caller decides
 * the scroll position and the attachment flag; with the defaults, retry, back and flag changes do
 * nothing.
 */
@Composable
fun SelteVoContent(
    title: String,
    code: String?,
    status: RefundStatus,
    dateDemande: String,
    dateTraitement: String?,
    messages: List<MessageDemandUI>,
    details: Map<Int, String>,
    piecesJointes: List<PieceJointesUI>,
    groupedDataInfos: List<GroupedDataInfo>,
    extraDetails: Map<String, String>,
    onRetry: () -> Unit = NoOpAction,
    onReplay: () -> Unit = NoOpActionSecond,
    listState: LazyListState = rememberLazyListState(),
    isReplayEnabled: Boolean = false,
    onAttachmentChange: (Boolean) -> Unit = NoOpBooleanCallback
) {
    // Items appear in the order of the calls below, so reordering the calls reorders the screen.
    LazyColumn(
        state = listState,
    ) {
        // The status bar padding on this spacer keeps the top bar below the system status bar.
        item {
            Spacer(Modifier.statusBarsPadding())
            // Back click calls onReplay, which SelteVoScreen wires to onDismiss.
            TopBar(
                onBackClick = onReplay,
                showActions = false,
                title = stringResource(R.string.suivi_title)
            )
        }
        item {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                style = MaterialTheme.typography.h1
            )
        }
        item {
            DemandeItemCard(
                Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
                status,
                dateDemande,
                dateTraitement
            )
        }
        // The delay notice is added only for TRAITEMENT_EN_COURS_RETARD; any other status skips
        // this item, so the items after it move up by one.
        if (status == RefundStatus.TRAITEMENT_EN_COURS_RETARD) {
            item { DelayNoticeComposable() }
        }
        // Keys are list positions, so 3 messages get keys 0, 1 and 2, and each call receives the
        // whole list plus its index to pick its message. An empty list adds no items.
        items(messages.count(), key = { it }) { index ->
            MessageDemandItemContent(messages, onRetry, 0)(this, index)
        }
        // Details, extra details and attachments share one item; the screen's attachment flag and
        // its setter pass through as isReplayEnabled and onAttachmentChange, and code is sent as
        // categoryCode.
        item {
            SelteVoItemContent(
                details,
                extraDetails,
                piecesJointes,
                isReplayEnabled,
                onAttachmentChange,
                changedFlags = 0,
                categoryCode = code
            )(this)
        }
        // One item per grouped section, keyed by index like the messages.
        items(groupedDataInfos.count(), key = { it }) { index ->
            DemandSectionItemContent(groupedDataInfos)(this, index)
        }
        item { SpacerComposable() }
    }
}

/**
 * Stateful entry point that picks what to show from state and keeps per-screen UI state across
 * recompositions; onRetry reaches the message items and onDismiss becomes the top bar's back
 * click.
 */
@Composable
fun SelteVoScreen(
    state: SelteVoState,
    onRetry: () -> Unit = NoOpRetryAction,
    onDismiss: () -> Unit = NoOpDismissAction
) {
    // Created outside the Loading/Ready branch, so the scroll position stays remembered while
    // state switches between them.
    val listState = rememberLazyListState()
    // The flag is passed to SelteVoContent as isReplayEnabled and the setter as
    // onAttachmentChange, so a change made lower down recomposes this screen with the new value.
    val (attachmentDialog, setAttachmentDialog) = remember { mutableStateOf(false) }
    // Loading is compared by equality and Ready by type; any other state draws nothing here.
    if (state == SelteVoState.Loading) {
        ProgressWithMessage()
    } else if (state is SelteVoState.Ready) {
        // The viewer opens at most once per event: consumed is set before startActivity, so
        // recomposing with the same state does not relaunch it.
        state.showAttachment?.let {
            if (!it.consumed) {
                val viewIntent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    // Marking the event consumed while building the intent spends it even when no
                    // viewer is found below.
                    it.consumed = true
                    // The event's value is parsed as the data Uri; FLAG_GRANT_READ_URI_PERMISSION
                    // lets the receiving app read it when it is a content Uri.
                    data = Uri.parse(it.value)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                // Only read when an event is pending; startActivity is called on this context.
                val context = LocalContext.current
                try {
                    context.startActivity(viewIntent)
                } catch (e: ActivityNotFoundException) {
                    // No installed app can view this attachment type.
                }
            }
        }
        // Ready fields map to parameters by name, except that state.state becomes status,
        // groupedData becomes groupedDataInfos and onDismiss becomes onReplay.
        SelteVoContent(
            title = state.title,
            code = state.code,
            status = state.state,
            dateDemande = state.dateDemande,
            dateTraitement = state.dateTraitement,
            messages = state.messages,
            details = state.details,
            piecesJointes = state.piecesJointes,
            groupedDataInfos = state.groupedData,
            extraDetails = state.extraDetails,
            onRetry = onRetry,
            onReplay = onDismiss,
            listState = listState,
            isReplayEnabled = attachmentDialog,
            onAttachmentChange = setAttachmentDialog
        )
    }
}
