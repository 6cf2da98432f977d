/*
 * Draws a two-slot attachment picker, one slot for the front side and one for the back side.
 * PjSection registers one scan launcher per side and tags each result with its CardSide before
 * handing it to onPjLoaded. It also counts the filled sides for the header and passes each side's
 * DocumentItem to PjDocumentSlot. That slot shows either the filled document with a delete button
 * or an empty dashed tile that calls onAdd. No document state is held here: loads and deletions go
 * out through callbacks, and the slots change only when the caller passes a new document.
 */
package com.fendedex.espaceclient.app.ui.view

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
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
import com.fendedex.espaceclient.R
import card.CardSide
import app.documentscan.RectoVersoScanContract
import app.documentscan.ScanPage
import app.pdd.documents.DocumentItem
import app.pdd.documents.DocumentPair as PjDocument
import coil.compose.rememberAsyncImagePainter
import modifiers.dashedBorder

/**
 * Bloc « Justificatifs PJ » : un titre avec le nombre de pages chargées, puis un emplacement
 * recto et un emplacement verso. Un emplacement vide lance la capture ; un emplacement rempli
 * affiche la vignette et un bouton de suppression.
 */
@Composable
fun PjSection(
    modifier: Modifier = Modifier,
    onPjLoaded: (
        images: List<ScanPage>,
        side: CardSide,
    ) -> Unit,
    document: PjDocument,
    onPjDeleted: (side: CardSide) -> Unit,
    maxPages: Int = 2,
) {
    // Both launchers are created on every composition, whatever the document holds. Each callback
    // hard-codes its side, so a result from scanRecto is always reported as RECTO and one from
    // scanVerso as VERSO.
    val scanRecto =
        rememberLauncherForActivityResult(
            RectoVersoScanContract(),
        ) { uris -> onPjLoaded(uris, CardSide.RECTO) }

    val scanVerso =
        rememberLauncherForActivityResult(
            RectoVersoScanContract(),
        ) { uris -> onPjLoaded(uris, CardSide.VERSO) }

    // Keyed on both sides, so the count is recomputed whenever either reference changes. It ranges
    // from 0 to 2; for example, recto set and verso null gives 1, which the header shows against
    // maxPages. maxPages is not checked against the document and only feeds the title.
    val loaded by remember(document.recto, document.verso) {
        mutableStateOf(
            (if (document.recto != null) 1 else 0) +
                if (document.verso != null) {
                    1
                } else {
                    0
                },
        )
    }

    // Descendants that set no colour, such as the delete icon and the empty-tile texts, take
    // big_stone_blue as their content colour from here.
    CompositionLocalProvider(
        LocalContentColor provides colorResource(R.color.big_stone_blue),
    ) {
        // The background comes before the padding, so the 24dp bottom padding sits inside the
        // rounded coloured panel.
        Column(
            modifier =
                modifier
                    .background(colorResource(R.color.viking_blue), RoundedCornerShape(16.dp))
                    .padding(bottom = 24.dp),
        ) {
            Row(modifier = Modifier.padding(16.dp)) {
                Icon(
                    painter = painterResource(R.drawable.ic_photo),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    tint = colorResource(R.color.big_stone_blue),
                )
                Text(
                    text = stringResource(R.string.justificatif_pj_title, loaded, maxPages),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp),
                    color = colorResource(R.color.big_stone_blue),
                    style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold),
                )
            }

            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
            ) {
                // Both slots use weight(1f), so they split the row width equally. The index values
                // 1 and 2 appear as "1/2" and "2/2" on empty tiles, because total keeps its
                // default of 2.
                PjDocumentSlot(
                    modifier =
                        Modifier
                            .weight(1f)
                            .padding(start = 16.dp, end = 8.dp),
                    onDelete = { onPjDeleted(CardSide.RECTO) },
                    onAdd = { scanRecto.launch(null) },
                    index = 1,
                    document = document.recto,
                )
                PjDocumentSlot(
                    modifier =
                        Modifier
                            .weight(1f)
                            .padding(start = 8.dp, end = 16.dp),
                    onDelete = { onPjDeleted(CardSide.VERSO) },
                    onAdd = { scanVerso.launch(null) },
                    index = 2,
                    document = document.verso,
                )
            }
        }
    }
}

/**
 * Picks one of two layouts from document: a thumbnail with delete control when it is non-null,
 * otherwise an add tile. Callbacks default to no-ops, so a slot built without them does nothing
 * when tapped.
 */
@Composable
fun PjDocumentSlot(
    modifier: Modifier = Modifier,
    onDelete: () -> Unit = {},
    onAdd: () -> Unit = {},
    index: Int = 1,
    total: Int = 2,
    document: DocumentItem? = null,
    hasLabel: Boolean = true,
) {
    // Remembered once and shared by the thumbnail clip and the empty tile's dashed border, so both
    // states have the same corner radius.
    val shape by remember { mutableStateOf(RoundedCornerShape(8.dp)) }

    if (document != null) {
        // First page type shows the captured image, second one a PDF illustration.
        val icon =
            when (document.page.mimeType.ordinal) {
                // Loads the file at the stored path asynchronously, so the thumbnail can appear
                // after the first frame.
                0 -> rememberAsyncImagePainter(document.page.absolutePath)
                1 -> painterResource(R.drawable.ic_illustratif_pdf)
                else -> throw NoWhenBranchMatchedException()
            }

        Column(modifier = modifier.height(IntrinsicSize.Min)) {
            // A 0.75 aspect ratio gives a 3:4 box; for example, a slot 120dp wide is 160dp tall.
            // The clip rounds the image corners.
            Box(
                modifier =
                    Modifier
                        .aspectRatio(0.75f)
                        .fillMaxWidth()
                        .clip(shape),
            ) {
                // Fit keeps the whole page visible, letterboxed inside the 3:4 box rather than
                // cropped.
                Image(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit,
                )

                // Centred over the thumbnail on a translucent circle. It only calls onDelete, so
                // the thumbnail stays until the caller passes a null document.
                IconButton(
                    onClick = { onDelete() },
                    modifier =
                        Modifier
                            .background(colorResource(R.color.dove_grey_with_alpha_70), CircleShape)
                            .align(Alignment.Center),
                ) {
                    Icon(
                        imageVector = Icons.Filled.Delete,
                        contentDescription = null,
                    )
                }
            }

            // The file name is limited to two centred lines and then ellipsised, which keeps long
            // names from stretching the slot.
            if (hasLabel) {
                Text(
                    text = document.name,
                    modifier =
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 4.dp)
                            .padding(horizontal = 8.dp),
                    color = colorResource(R.color.big_stone_blue),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.body2,
                )
            }
        }
    } else {
        // Uses the same 3:4 ratio as the filled state, so a slot keeps its size when a document is
        // added or removed. The border is drawn as 3dp dashes with 5dp gaps, and the whole tile is
        // the click target for onAdd.
        Box(
            modifier =
                modifier
                    .aspectRatio(0.75f)
                    .dashedBorder(
                        width = 1.dp,
                        color = colorResource(R.color.big_stone_blue),
                        shape = shape,
                        on = 3.dp,
                        off = 5.dp,
                    )
                    .clickable(onClick = onAdd),
        ) {
            // A corner counter built from the slot's position; for example, index 2 and total 2
            // read "2/2".
            Text(
                text = "$index/$total",
                modifier =
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(8.dp),
                style = MaterialTheme.typography.body2,
            )
            Icon(
                painter = painterResource(R.drawable.ic_action_nav_plus),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
            )
            // The 96dp top padding makes the centred element 96dp taller. Its text therefore lands
            // about 48dp below the tile's centre, under the plus icon.
            Text(
                text = stringResource(R.string.justificatif_pj_add),
                modifier =
                    Modifier
                        .align(Alignment.Center)
                        .padding(top = 96.dp),
                style = MaterialTheme.typography.body2,
            )
        }
    }
}
