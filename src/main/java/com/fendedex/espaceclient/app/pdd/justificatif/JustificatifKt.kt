/*
 * Renders the proof-document ("justificatif") screen and the thumbnail for one scanned document.
 * Justificatif picks what to draw from a ViewState. For a Ready state it shows
 * JustificatifSection, wiring that section to the callbacks and values carried in the state. It
 * then forwards any pending one-shot action to its own two callbacks. DocumentItemView draws a
 * single DocumentItem as a preview image with its name below.
 */
package com.fendedex.espaceclient.app.pdd.justificatif

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import card.CardSide
import coil.compose.rememberAsyncImagePainter
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.ui.view.LabeledButton
import com.fendedex.espaceclient.app.ui.view.PjSection
import app.error2.ErrorContent
import app.pdd.documents.DocumentItem
import app.pdd.documents.DocumentPair as PjDocument
import app.zalreren.views.ProgressWithMessage
import app.documentscan.MimeType
import app.documentscan.ScanPage

/**
 * The onPjLoaded and onPjDeleted parameters are separate from the ones held in the Ready state.
 * They receive only the results delivered through the state's action. Both default to no-ops, so
 * an unhandled action is simply dropped.
 */
@Composable
fun Justificatif(justificatfsUIState: ViewState, onPjLoaded: (position: Int, pages: Map<String, PjDocument>) -> Unit = { _, _ -> }, onPjDeleted: ((documents: Map<String, PjDocument>) -> Unit) = {}) {
    when (justificatfsUIState) {
        ViewState.Loading -> {
            ErrorContent()
        }
        ViewState.Idle -> {
            ProgressWithMessage()
        }
        is ViewState.Ready -> {
            // The state's own onPjLoaded and onPjDeleted take scan pages and a CardSide and go to
            // the section's upload widget. This differs from the position and map callbacks that
            // this function exposes.
            JustificatifSection(documentType = justificatfsUIState.documentName, onPjLoaded = justificatfsUIState.onPjLoaded, onPjDeleted = justificatfsUIState.onPjDeleted, document = justificatfsUIState.document, onValidateClicked = justificatfsUIState.onValidateClicked, buttonEnabled = justificatfsUIState.isButtonEnabled)
            // The action is a one-shot event: it is handled only the first time it is seen
            justificatfsUIState.action?.takeIf { !it.consumed }?.let { nonConsumedAction ->
                nonConsumedAction.consume()?.let { justificatifAction ->
                    when (justificatifAction) {
                        is PjState.Loaded -> {
                            // A Loaded result carries the position and the full document map. A
                            // Documents result carries only the map, which is what remains after a
                            // deletion. Any other PjState subtype is ignored.
                            onPjLoaded(justificatifAction.position, justificatifAction.documents)
                        }
                        is PjState.Documents -> {
                            onPjDeleted(justificatifAction.documents)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
        else -> {
        }
    }
}

/**
 * Lays out title, document name, upload area, footer and validate button in one vertically
 * scrollable column. The default document is a pair of two nulls, and the button is disabled
 * unless buttonEnabled is passed as true.
 */
@Composable
fun JustificatifSection(documentType: String, onPjLoaded: (pages: List<ScanPage>, side: CardSide) -> Unit = {_,_ ->}, onPjDeleted: (side: CardSide) -> Unit = {}, document: PjDocument = PjDocument(null, null), onValidateClicked: () -> Unit = {}, buttonEnabled: Boolean = false) {
    Column(modifier = Modifier
        .verticalScroll(rememberScrollState()))
    {
        Text(text = stringResource(R.string.justificatif_title), modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top =  24.dp), textAlign = TextAlign.Center, style = MaterialTheme.typography.subtitle1)
        Text(text = documentType, modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom =  24.dp), textAlign = TextAlign.Center, style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold))
        // Page scans and deletions from this section go straight to the given callbacks. The
        // trailing positional 2 is passed to PjSection unchanged.
        PjSection(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp), onPjLoaded = onPjLoaded, document = document, onPjDeleted = onPjDeleted, 2)
        Text(text = stringResource(R.string.justificatif_footer), modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(vertical =  24.dp), color = colorResource(id = R.color.dove_grey), style = MaterialTheme.typography.body2)
        Spacer(Modifier.weight(1f))
        // The button only calls onValidateClicked while buttonEnabled is true. The caller's state
        // decides when validation is allowed.
        LabeledButton(text = stringResource(R.string.justificatif_cta), modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(vertical =  24.dp), enabled = buttonEnabled, onClick = onValidateClicked)
    }
}

/**
 * Draws nothing when documentItem is null. The rounded shape is remembered, so it stays the same
 * across recompositions.
 */
@Composable
fun DocumentItemView(modifier: Modifier = Modifier, documentItem: DocumentItem? = null)
{
    val shape = remember { mutableStateOf(RoundedCornerShape(8.dp)) }
    documentItem?.let {
        // JPEG pages load asynchronously from their file path through Coil, and PDFs show a fixed
        // illustration instead. Because this when is used as a value with no else branch, adding a
        // MimeType entry requires a branch here.
        val image = when (documentItem.page.mimeType) {
            MimeType.JPEG -> rememberAsyncImagePainter(documentItem.page.absolutePath)
            MimeType.PDF -> painterResource(R.drawable.ic_illustratif_pdf)
        }
        Column(modifier = modifier.padding(1.dp)
        ) {
            // An aspect ratio of 0.75 is width over height, so a tile 120dp wide is 160dp tall.
            // Clipping keeps the image inside the 8dp rounded corners.
            Box(modifier = Modifier
                .aspectRatio(0.75f)
                .weight(1f)
                .clip(shape.value)) {
                // ContentScale.Inside only scales an image down, never up. A small image stays at
                // its own size, centred in the tile.
                androidx.compose.foundation.Image(
                    painter = image,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Inside)
            }
            // Long names wrap to at most two centred lines and then end with an ellipsis.
            Text(text = documentItem.name, modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 4.dp, bottom = 20.dp)
                .padding(horizontal = 8.dp), color = colorResource(id = R.color.big_stone_blue), textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 2, style = MaterialTheme.typography.body2)
        }
    }
}
