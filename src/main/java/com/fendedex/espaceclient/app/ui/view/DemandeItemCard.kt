/*
 * Draws one refund request as a Compose card: a text row with the start date, the status label
 * and, unless the request is closed, the end date, above a rounded track filled in proportion to
 * the status. Every colour, icon, label and fill fraction comes from the RefundStatus value passed
 * in. isCompact shrinks the row spacing and the bar to a thin 4dp line, and it drops the icons.
 */
package com.fendedex.espaceclient.app.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.fendedex.espaceclient.R
import app.documents.RefundStatus

/**
 * Affiche un item de demande
 */
@Composable
fun DemandeItemCard(
    modifier: Modifier = Modifier,
    status: RefundStatus,
    dateStart: String,
    dateEnd: String?,
    isCompact: Boolean = false,
) {
    Column(
        modifier = modifier.padding(1.dp)
    ) {
        // Compact mode leaves only 2dp between the text row and the bar instead of 8dp.
        Row(modifier = Modifier.padding(bottom = if (isCompact) 2.dp else 8.dp)) {

            Text(
                dateStart,
                color = colorResource(status.color),
                style = MaterialTheme.typography.body2
            )
            // A closed request shows a fixed label from resources instead of status.label, and it
            // shows no end date.
            val isCloture = status == RefundStatus.CLOTURE
            // weight(1f) gives the label all the width left over by the dates. The label is
            // centred between them, or pushed to the right edge when the request is closed because
            // no end date follows. It is cut with an ellipsis to stay on one line.
            Text(
                if (isCloture)
                    stringResource(R.string.demand_detail_cloture)
                else
                    status.label,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 4.dp, end = 4.dp),
                color = colorResource(status.color),
                textAlign = if (isCloture) TextAlign.End else TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Bold),
            )

            if (!isCloture) {
                // The end date is grey by default, bold in the status colour once the request is
                // processed, and struck through when processing is late.
                Text(
                    if (dateEnd == null) "00/00/00" else dateEnd,
                    // La date de fin reste invisible tant qu'elle n'est pas connue
                    modifier = Modifier.alpha(if (dateEnd == null) 0f else 1f),
                    color = colorResource(if (status == RefundStatus.DEMANDE_TRAITE) status.color else R.color.dove_grey),
                    fontWeight = if (status == RefundStatus.DEMANDE_TRAITE) FontWeight.Bold else FontWeight.Normal,
                    textDecoration = if (status == RefundStatus.TRAITEMENT_EN_COURS_RETARD) TextDecoration.LineThrough else TextDecoration.None,
                    style = MaterialTheme.typography.body2
                )
            }

        }
        // The outer box is the full-width track in the status background colour. The inner box
        // fills status.progress of that width, so a progress of 0.5 colours the left half.
        Box(
            modifier = Modifier
                .height(if (isCompact) 4.dp else 32.dp)
                .fillMaxWidth()
                .background(
                    color = colorResource(status.backgroundColor),
                    shape = CircleShape
                )
        ) {
            // Barre de progression de la demande
            Box(
                modifier = Modifier
                    .height(if (!isCompact) 32.dp else 4.dp)
                    .fillMaxWidth(status.progress)
                    .background(
                        color = colorResource(status.color),
                        shape = CircleShape
                    )
            )
            // Icons are drawn only in full mode, where the bar is 32dp tall: a fixed icon at the
            // start, the status icon in the centre and the status end icon at the right, all
            // tinted white.
            if (!isCompact) {
                Icon(
                    painterResource(R.drawable.ic_charger), "",
                    modifier = Modifier
                        .padding(start = 14.dp)
                        .align(Alignment.CenterStart),
                    tint = colorResource(R.color.white)
                )
                Icon(
                    painterResource(status.statusIcon), "",
                    modifier = Modifier
                        .size(17.dp)
                        .align(Alignment.Center),
                    tint = colorResource(R.color.white)
                )
                Icon(
                    painterResource(status.endIcon), "",
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(17.dp)
                        .align(Alignment.CenterEnd),
                    tint = colorResource(R.color.white)
                )
            }


            // The late label is aligned right with 62dp of end padding, which keeps it to the left
            // of the end icon; that icon takes the last 33dp (16dp padding plus 17dp size).
            if (status == RefundStatus.TRAITEMENT_EN_COURS_RETARD) {
                Text(
                    text = stringResource(R.string.demand_detail_late),
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 62.dp),
                    color = colorResource(status.color),
                    style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Bold)
                )
            }

        }
    }
}
