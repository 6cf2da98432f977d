/*
 * Reply screen for a request, built in Compose. The route picks what to show from the UI state: a
 * progress message while idle, a one-time success callback once a reply is sent, and the form when
 * ready. In the form the message lives in saveable state and the page slots come from the state's
 * document list. Scans return through an activity result launcher to the state's page handler.
 */
package com.fendedex.espaceclient.app.home.suivi.demand.respond

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.documentscan.ScanPage
import app.documentscan.ScanParamsContract
import app.pdd.documents.DocumentItem
import app.zalreren.views.ProgressWithMessage
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.ui.view.PjDocumentSlot
import com.fendedex.espaceclient.app.ui.view.TopBar

/** Most pages a reply carries, as RespondViewModel keeps them. */
private const val MAX_PAGES = 5

/**
 * The reply to a request: a message and up to five scanned pages, sent with the request's id. The
 * screen view is logged once the destination is created, the interaction on send.
 */
@Composable
internal fun RespondViewRoute(
    demandId: String,
    state: RespondUiState,
    onBack: () -> Unit,
    onSubmitSuccess: () -> Unit,
    analyticsWrapper: () -> Unit,
    analyticsInteraction: () -> Unit,
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the lifecycle: the observer is added once, and the returned result is disposed when
    // the route leaves composition or the lifecycle object changes. A new observer is then added
    // to the new lifecycle.
    DisposableEffect(lifecycle) {
        val observer = RespondObserver(analyticsWrapper)
        lifecycle.addObserver(observer)
        LifecycleObserverRemover(lifecycle, observer)
    }
    when (state) {
        RespondUiState.Idle -> ProgressWithMessage()
        is RespondUiState.Success -> LaunchedEffect(state.event) {
            // The effect restarts only for a new event object, and onSubmitSuccess runs only when
            // consume gives a non-null value. A recomposition with the same event therefore does
            // not call it again.
            state.event.consume()?.let { onSubmitSuccess() }
        }
        is RespondUiState.Ready -> {
            // Scan results are delivered to state.onPjLoaded, and the launcher is remembered
            // across recompositions of this branch.
            val pageLoader = rememberLauncherForActivityResult(ScanParamsContract(), state.onPjLoaded)
            // rememberSaveable keeps the typed message through configuration changes; the pair
            // gives the value and its setter.
            val (message, onMessageChange) = rememberSaveable { mutableStateOf("") }
            RespondContent(
                message = message,
                onMessageChange = onMessageChange,
                documents = state.documents,
                onBack = onBack,
                onAddDocument = PageRangeLoadAction(pageLoader, MAX_PAGES, state.documents),
                onDocumentDeleted = state.onDocumentDeleted,
                onValidate = {
                    analyticsInteraction()
                    state.onValidateClicked(demandId, message)
                },
            )
        }
    }
}

/**
 * The reply form: the page slots (an empty slot adds pages), the message and the send button,
 * enabled once a message is written.
 */
@Composable
fun RespondContent(
    message: String,
    onMessageChange: (String) -> Unit,
    documents: List<DocumentItem?>,
    onBack: () -> Unit = {},
    onAddDocument: () -> Unit = {},
    onDocumentDeleted: (ScanPage) -> Unit = {},
    onValidate: () -> Unit = {},
) {
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        TopBar(
            onCloseClick = onBack,
            onBackClick = onBack,
            showActions = false,
            title = stringResource(R.string.demand_detail_replay_cta)
        )
        // The title string is formatted with the page limit.
        Text(
            text = stringResource(R.string.demand_detail_respond_documents_title, MAX_PAGES),
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            style = MaterialTheme.typography.subtitle1
        )
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // One slot is drawn per list entry, null entries included. Numbering starts at 1, so
            // the third entry shows as 3 of 5.
            documents.forEachIndexed { index, document ->
                PjDocumentSlot(
                    modifier = Modifier.width(96.dp),
                    onDelete = DocumentDeleteAction(document, onDocumentDeleted),
                    onAdd = onAddDocument,
                    index = index + 1,
                    total = MAX_PAGES,
                    document = document,
                )
            }
        }
        OutlinedTextField(
            value = message,
            onValueChange = onMessageChange,
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            placeholder = RespondComposables.messageHintContent,
            minLines = 5
        )
        // A message of spaces only counts as blank and keeps the button disabled; no pages are
        // required to send.
        Button(
            onClick = onValidate,
            enabled = message.isNotBlank(),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)
        ) {
            Text(stringResource(R.string.demand_detail_respond_send))
        }
    }
}
