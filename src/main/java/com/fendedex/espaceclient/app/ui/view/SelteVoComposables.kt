/*
 * Composables that draw the two message bubbles of a demand detail screen, which mirror each other
 * in colour, sharp corner and footer order. MessageDetailContent and GimmickMessageContent each
 * place a MessageCard above a footer row with a date and a small round avatar. MessageCard stacks
 * HtmlText, one clickable row per attachment and an optional reply button. HtmlText hosts a
 * platform TextView and keeps two remembered flags per html string: needsToggle, handed to
 * LineCountLayoutListener, decides whether ReadMoreToggle appears. expanded, flipped by that
 * toggle, lifts the five-line limit.
 */
package com.fendedex.espaceclient.app.ui.view

import android.text.TextUtils
import android.widget.TextView
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.fendedex.espaceclient.R

/**
 * Bubble with a sharp bottom-right corner and no reply button. The footer has the date at the
 * start and the label plus avatar pushed to the end. The caller's modifier goes to the outer
 * Column, not to the card.
 */
@Composable
fun MessageDetailContent(
    textHtml: String,
    date: String,
    modifier: Modifier = Modifier,
    piecesJointes: List<PieceJointesUI>
) {

    Column(modifier) {
        // showReplay is fixed to false here, so MessageCard's default onReplay is never used from
        // this call.
        MessageCard(
            textHtml = textHtml,
            color = colorResource(id = R.color.viking_blue_opacity_20),
            shapeCorner = RoundedCornerShape(16.dp, 16.dp, 0.dp, 16.dp),
            showReplay = false,
            piecesJointes = piecesJointes
        )
        Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Both Texts below set no colour of their own, so they take this provided content
            // colour. The label Text further on sets its colour directly instead.
            CompositionLocalProvider(LocalContentColor provides colorResource(id = R.color.dove_grey)) {
                Text(
                    text = stringResource(id = R.string.demand_detail_date_prefix) + " ",
                    style = MaterialTheme.typography.body2
                )
                Text(
                    text = date,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body2
                )
            }
            // A weight of 1f takes all width left in the Row, which pushes the label and avatar to
            // the end.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(id = R.string.demand_detail_you_label) + " ",
                color = colorResource(id = R.color.mosque_blue),
                style = MaterialTheme.typography.body2
            )
            // A 24dp circle with 6dp padding around the icon leaves 12dp for the icon itself.
            Box(
                modifier = Modifier
                    .background(color = colorResource(id = R.color.viking_blue), shape = CircleShape)
                    .size(24.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_compte_default),
                    contentDescription = null,
                    modifier = Modifier.padding(6.dp),
                    tint = Color.White
                )
            }
        }
    }
}


/**
 * Same structure as MessageDetailContent, mirrored: coral bubble with a sharp bottom-left corner,
 * avatar first and date at the end. The reply button shows by default. onReplay defaults to
 * DefaultOnClick, which does nothing.
 */
@Composable
fun GimmickMessageContent(
    textHtml: String,
    modifier: Modifier = Modifier,
    onReplay: () -> Unit = DefaultOnClick,
    showReplay: Boolean = true,
    date: String,
    piecesJointes: List<PieceJointesUI>
) {

    Column(modifier = modifier) {
        MessageCard(
            textHtml = textHtml,
            color = colorResource(id = R.color.corail_opacity_15),
            shapeCorner = RoundedCornerShape(16.dp, 16.dp, 16.dp, 0.dp),
            onReplay = onReplay,
            showReplay = showReplay,
            piecesJointes = piecesJointes
        )
        Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .background(color = colorResource(id = R.color.corail), shape = CircleShape)
                    .size(24.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_gimmick_mh),
                    contentDescription = null,
                    modifier = Modifier.padding(6.dp),
                    tint = Color.White
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            CompositionLocalProvider(LocalContentColor provides colorResource(id = R.color.dove_grey)) {
                Text(
                    text = stringResource(id = R.string.demand_detail_date_prefix) + " ",
                    style = MaterialTheme.typography.body2
                )
                Text(
                    text = date,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }

}

@Composable
fun HtmlText(html: String, modifier: Modifier = Modifier) {
    // Keying remember on html resets both flags when the text changes. New text therefore starts
    // collapsed and without a toggle until it is measured again.
    val needsToggle = remember(html) { mutableStateOf(false) }
    val expanded = remember(html) { mutableStateOf(false) }

    Column {
        // Keyed on html so a new TextView and listener are created for the fresh needsToggle.
        key(html) { AndroidView(
            factory = { context ->
                TextView(context).apply {
                    setTextAppearance(R.style.FendeDex_TextAppearance_Content)
                    // Together with the five-line limit, text that overflows ends its last visible
                    // line with an ellipsis.
                    ellipsize = TextUtils.TruncateAt.END

                    // The listener receives this TextView and the needsToggle state. In the code
                    // here, it is the only thing given that state to turn on.
                    viewTreeObserver.addOnGlobalLayoutListener(
                        LineCountLayoutListener(this, needsToggle)
                    )
                }
            },
            modifier = modifier,
            update = { textView ->
                textView.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
                // Collapsed text is limited to 5 lines
                textView.maxLines = when {
                    // The update block reads expanded.value, so flipping it reruns update. That
                    // reparses the HTML and applies the new line limit, either unlimited or 5.
                    expanded.value -> Integer.MAX_VALUE
                    else -> 5
                }
            }
        ) }

        // Short text never shows the toggle, because needsToggle stays false unless something sets
        // it.
        if (needsToggle.value) {
            ReadMoreToggle(expanded = expanded.value) {
                // Flipping this state reruns the AndroidView update with the other maxLines value.
                expanded.value = !expanded.value
            }
        }
    }
}

/**
 * Card body shared by both bubble types: HTML text, then any attachments, then the reply button
 * when showReplay is true.
 */
@Composable
fun MessageCard(
    textHtml: String,
    color: Color,
    shapeCorner: RoundedCornerShape,
    onReplay: () -> Unit = DefaultAction,
    showReplay: Boolean = true,
    piecesJointes: List<PieceJointesUI>
) {
    // Background is applied before padding, so the colour and shape cover the full width including
    // the 16dp inset. Padding placed first would leave that inset unpainted.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color, shapeCorner)
            .padding(16.dp)
    ) {
        HtmlText(html = textHtml)
        // An empty attachment list adds neither the 8dp gap nor any rows.
        if (piecesJointes.isNotEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
            // Each attachment becomes a row with its icon from getIconRes and its underlined nom.
            // Tapping the row calls that item's onPjClicked. Rows carry no key, so they are
            // matched by position across recompositions.
            piecesJointes.forEach {
                Row(
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .clickable(onClick = it.onPjClicked),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(it.getIconRes()),
                        contentDescription = null,
                        modifier = Modifier.padding(end = 4.dp)
                    )
                    Text(
                        text = it.nom,
                        textDecoration = TextDecoration.Underline,
                        style = MaterialTheme.typography.body2
                    )
                }
            }
        }
        // The button is pushed to the Column's end edge with a 24dp gap above it.
        if (showReplay) {
            LabeledButton(
                text = stringResource(id = R.string.demand_detail_replay_cta),
                modifier = Modifier
                    .padding(top = 24.dp)
                    .align(Alignment.End),
                onClick = onReplay,
                icon = painterResource(id = R.drawable.ic_contact_mail),
            )
        }
    }

}

@Composable
fun ReadMoreToggle(
    expanded: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Rotation targets -180f when collapsed and 0f when expanded, moving at a constant speed with
    // tween's default duration. For example, expanding turns the icon from -180 to 0 degrees.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 0f else -180f,
        animationSpec = tween(easing = LinearEasing)
    )

    Row(verticalAlignment = Alignment.CenterVertically) {
        // Only this text is clickable; the icon next to it does not react to taps. Its label
        // switches between the two strings according to expanded.
        Text(
            text = if (expanded) "Fermer" else "Lire la suite",
            modifier = Modifier.clickable(onClick = onClick),
            textDecoration = TextDecoration.Underline,
            style = MaterialTheme.typography.subtitle2
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_dropdown),
            contentDescription = null,
            modifier = Modifier.rotate(rotation)
        )
    }
}
