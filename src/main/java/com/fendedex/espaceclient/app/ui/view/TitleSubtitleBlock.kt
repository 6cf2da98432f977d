/*
 * Renders a rounded light-grey card with a bold title row and a subtitle row below it, separated
 * by 8dp. When editable, a pencil icon is pushed to the far end of the title row and calls onEdit
 * when tapped. When highlighted, the subtitle turns coral, and the chosen icon appears before it
 * in the same colour. Callers can size and place the card through modifier, which is applied
 * before the card's own styling.
 */
package com.fendedex.espaceclient.app.ui.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fendedex.espaceclient.R

/**
 * The icon argument is only drawn when highlighted is true; otherwise it is ignored.
 */
@Composable
fun TitleSubtitleBlock(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    @DrawableRes icon: Int = R.drawable.ic_stethoscope,
    onEdit: () -> Unit = NoOpAction,
    editable: Boolean = true,
    highlighted: Boolean = false,
) {
    // The background comes before the padding, so the 16dp inset sits inside the coloured rounded
    // area; the caller's modifier comes first, so its spacing stays outside the card.
    Column(
        modifier
            .background(
                colorResource(R.color.wild_sand_grey),
                RoundedCornerShape(16.dp)
            )
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            Modifier.fillMaxWidth().wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                title,
                style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold),
            )
            // With editable false, neither spacer nor pencil is composed, so the title is alone
            // and onEdit can never fire.
            if(editable) {
                // Weight 1 with fill set takes all leftover row width, pushing the pencil to the
                // end however short the title is.
                Spacer(Modifier.weight(1f, true))
                Icon(
                    painterResource(R.drawable.ic_crayon),
                    null,
                    Modifier
                        .alignByBaseline()
                        .clickable(onClick = onEdit)
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        // The row aligns to the top, but both children override this with their own vertical
        // centring.
        Row(
            verticalAlignment = Alignment.Top,
        ) {
            if (highlighted) {
                Icon(
                    painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 4.dp)
                        .size(16.dp),
                    tint = colorResource(R.color.corail)
                )
            }
            Text(
                text = subtitle,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = colorResource(if (!highlighted) R.color.black else R.color.corail),
                style = MaterialTheme.typography.subtitle2
            )
        }
    }
}
