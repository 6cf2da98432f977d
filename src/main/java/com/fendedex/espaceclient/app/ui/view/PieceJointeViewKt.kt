/*
 * Draws a collapsible section listing attachments, and separately a single attachment tile.
 * renderPiecesJointes keeps no expanded state of its own. The caller passes isExpanded, and the
 * chevron reports the opposite value through onClickSection via ToggleAction. The caller must then
 * feed that new value back for the section to open or close. The rows come from PieceJointesRows
 * and are shown or hidden by AnimatedVisibility. renderPieceJointe draws one attachment as a grey
 * tile with an icon, a placeholder text and a round view button, with the attachment name below
 * it.
 */
package com.fendedex.espaceclient.app.ui.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.fendedex.espaceclient.R

/**
 * With the default onClickSection the chevron still takes taps, but nothing changes because
 * NoOpBooleanCallback drops the requested state. spacing is used only as the corner percentage of
 * the background, so the default of 8 gives 8 percent corners.
 */
@Composable
fun renderPiecesJointes(
    pieceJointes : List<PieceJointesUI>,
    isExpanded: Boolean = true,
    spacing : Int = 8,
    onClickSection : (Boolean)-> Unit = NoOpBooleanCallback
) {
    // Icons that set no tint of their own, such as the chevron, take their colour from this
    // content colour.
    CompositionLocalProvider(
        LocalContentColor provides colorResource(R.color.big_stone_blue)
    )
    {
        // Corner size of the section background, in percent
        Column(
            Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
                .background(colorResource(R.color.viking_blue), RoundedCornerShape(spacing))
        ) {
            Row(
                Modifier.padding(16.dp)
            ) {
                //Section Title
                Icon(
                    painter = painterResource(id = R.drawable.ic_photo),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    tint = colorResource(R.color.big_stone_blue)
                )

                // The attachment count is formatted into the title string, so an empty list still
                // renders the header, passing 0 as the count.
                Text(
                    text = stringResource(R.string.demand_detail_justificatif_pj_title, pieceJointes.size),
                    modifier = Modifier.weight(1f)
                        .padding(horizontal = 8.dp)
                        .align(Alignment.CenterVertically),
                    color = colorResource(R.color.big_stone_blue),
                    style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
                )

                // Toggle Button
                val onToggle = remember(onClickSection, isExpanded) { ToggleAction(onClickSection, isExpanded) }
                // A tap asks for !isExpanded. The chevron sits at 0 degrees when expanded and is
                // turned 180 degrees when collapsed. onToggle is rebuilt whenever isExpanded or
                // onClickSection changes, because an instance kept from an earlier state would
                // keep sending the same stale value.
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_haut),
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = onToggle)
                        .align(Alignment.CenterVertically)
                        .rotate(if (isExpanded) 0f else 180f)
                )
            }

            // Section Content
            AnimatedVisibility(
                visible = isExpanded,
                enter = fadeIn(),
                exit = fadeOut(
                    // Overwrites the default animation with tween
                    animationSpec = tween(durationMillis = 500)
                ),
                content = PieceJointesRows(pieceJointes)
            )
        }
    }
}
/**
 * The column takes 75 percent of the width it is given, and the caller's modifier is applied
 * before that width limit.
 */
@Composable
fun renderPieceJointe(modifier : Modifier = Modifier, pieceJointe : PieceJointesUI) {
    // The shape has 8 percent corners and is remembered, so the same shape is reused across
    // recompositions.
    val shape by remember { mutableStateOf(RoundedCornerShape(8)) }
    Column(modifier.fillMaxWidth(0.75f)) {
        // Box stacks its children, and with centre alignment the round view button sits over the
        // middle of the icon and placeholder text.
        Box(
            Modifier.background(colorResource(R.color.mercury_grey))
                .fillMaxWidth()
                .clip(shape),
            contentAlignment = Alignment.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The icon resource id is taken from the attachment through getIconRes and drawn
                // at 32dp in dove grey.
                Icon(
                    painter = painterResource(id = pieceJointe.getIconRes()),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = colorResource(R.color.dove_grey)
                )
                Text(
                    text = stringResource(R.string.demand_detail_placeholder_text),
                    modifier = Modifier.padding(top = 8.dp).padding(horizontal = 8.dp),
                    color = colorResource(R.color.dove_grey),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2
                )
            }
            // Only this 40dp circle is clickable, and it calls pieceJointe.onPjClicked. Taps elsewhere
            // on the tile do nothing.
            Box(
                Modifier.size(40.dp)
                    .background(colorResource(R.color.mine_shaft_black_with_alpha_50), CircleShape)
                    .clickable(onClick = pieceJointe.onPjClicked),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_action_afficher),
                    contentDescription = null,
                    tint = Color.White
                )
            }
        }
        // The name is centred under the tile and cut with an ellipsis after two lines.
        Text(
            text = pieceJointe.nom,
            modifier = Modifier.align(Alignment.CenterHorizontally)
                .padding(top = 4.dp)
                .padding(horizontal = 8.dp),
            color = colorResource(R.color.big_stone_blue),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.body2
        )
    }
}
