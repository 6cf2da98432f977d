/*
 * Two Compose grid tiles and a shared border-and-click modifier. ZalreRenGridItem takes its
 * highlight flag from the caller, while ZalreRenGridWithLogoItem keeps its own flag in remembered
 * state and flips it on each click. Both draw through clickableModifier, whose border colour
 * follows the same flag that switches text colour and weight. Each click launches a coroutine so
 * that the suspend onSelectedMenu can run, and the highlight callback or toggle always runs before
 * it.
 */
package app.zalreren.views

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fendedex.espaceclient.R
import kotlinx.coroutines.launch
import ui.navigation2.PoppinsFontFamily

/**
 * The tile keeps no selection state of its own. onMenuHighlightEffect receives isMenuHighlighted
 * as it stood when the tile was last composed, so the caller decides what the next state is and
 * recomposes the tile with it.
 */
@Composable
fun ZalreRenGridItem(
    name: String,
    modifier: Modifier = Modifier,
    secondaryText: String = "",
    onSelectedMenu: suspend () -> Unit = {},
    isMenuHighlighted: Boolean = false,
    onMenuHighlightEffect: (Boolean) -> Unit = {},
    showIcon: Boolean = false,
    vectorImage: Painter = rememberVectorPainter(image = Icons.Outlined.Info),
    onClickIcon: () -> Unit = {},
    interactionEnabled:Boolean = true
) {
    // contentColor styles only the name; the secondary line always uses dove_grey.
    val contentColor = colorResource(if (isMenuHighlighted) R.color.big_stone_blue else R.color.dove_grey)
    // Jobs launched from this scope are cancelled when the tile leaves composition, so a pending
    // onSelectedMenu may not finish.
    val coroutineScope = rememberCoroutineScope()
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .clickableModifier(
                onClick = {
                    coroutineScope.launch(block = {
                        onMenuHighlightEffect(isMenuHighlighted)
                        onSelectedMenu()
                    })
                },
                isSelected = isMenuHighlighted,
                enabled = interactionEnabled
            )
    ) {
        // The icon sits at TopStart over the full-width Column and has its own clickable, so
        // tapping it calls onClickIcon instead of the tile's onClick. Its tint comes from
        // LocalContentColor, not contentColor, so it does not change with the highlight.
        if (showIcon) {
            Icon(vectorImage, null, modifier = Modifier.padding(14.dp).size(16.dp).clickable(onClick = onClickIcon), tint = LocalContentColor.current)
        }
        Column(Modifier.fillMaxWidth()) {
            // With the empty default, the secondary line is left out, but a string of only spaces
            // is still shown.
            if (!secondaryText.isEmpty()) {
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = secondaryText,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = colorResource(R.color.dove_grey),
                        fontFamily = PoppinsFontFamily,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                )
            }
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = name,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = contentColor,
                    fontFamily = PoppinsFontFamily,
                    fontSize = 16.sp,
                    lineHeight = 22.sp,
                    fontWeight = if (isMenuHighlighted) FontWeight.Bold else FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            )
        }
        // The white check mark is overlaid at the top-end corner only while highlighted, 8 dp in
        // from the top and end edges.
        if (isMenuHighlighted) {
            Box(Modifier.padding(top = 8.dp, end = 8.dp).align(Alignment.TopEnd)) {
                Icon(
                    modifier = Modifier.size(16.dp),
                    imageVector = Icons.Filled.Check,
                    contentDescription = null,
                    tint = Color.White
                )
            }
        }
    }
}

/**
 * Highlight is local state: it starts false, and each click toggles it (false to true, then true
 * to false) before onSelectedMenu runs. It is held with remember, so it lasts across
 * recompositions but resets if the tile leaves composition. No enabled flag is passed, so the tile
 * is always clickable.
 */
@Composable
fun ZalreRenGridWithLogoItem(
    name: String,
    icon: Painter?,
    showIcon: Boolean,
    modifier: Modifier = Modifier,
    onSelectedMenu: suspend () -> Unit = {},
    onClickIcon: () -> Unit = {}
) {
    // Destructuring the MutableState gives the current value and its setter.
    val (isMenuHighlighted, onMenuHighlightChange) = remember { mutableStateOf(false) }
    val contentColor = if (isMenuHighlighted) colorResource(R.color.big_stone_blue) else colorResource(R.color.dove_grey)
    val coroutineScope = rememberCoroutineScope()
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .clickableModifier(
                onClick = {
                    coroutineScope.launch(block = {
                        onMenuHighlightChange(!isMenuHighlighted)
                        onSelectedMenu()
                    })
                },
                isSelected = isMenuHighlighted
            )
    ) {
        if (showIcon) {
            // This info icon is fixed, whatever is passed as icon; the icon parameter is drawn
            // separately in the Column below.
            Icon(Icons.Outlined.Info, null, modifier = Modifier.padding(14.dp).size(16.dp).clickable { onClickIcon() }, tint = LocalContentColor.current)
        }
        Column(Modifier.fillMaxWidth()) {
            // When icon is null, only the name is shown.
            if (icon != null) {
                // size is applied before padding, so the box is 32 by 32 dp and the glyph gets the
                // lower 32 by 24 dp.
                Icon(
                    modifier = Modifier.size(32.dp).padding(top = 8.dp),
                    painter = icon,
                    contentDescription = null,
                    tint = contentColor
                )
            }

            // The fontWeight argument takes precedence over the style, which sets no weight, so
            // the name turns bold when highlighted.
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = name,
                fontWeight = if (isMenuHighlighted) FontWeight.Bold else FontWeight.Normal,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = contentColor,
                    fontFamily = PoppinsFontFamily,
                    fontSize = 16.sp,
                    lineHeight = 22.sp,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

// Rounded, bordered container that reacts to clicks when enabled.
fun Modifier.clickableModifier(
    shape: Shape = RoundedCornerShape(8.dp),
    onClick: () -> Unit = {},
    isSelected: Boolean,
    enabled: Boolean = true
): Modifier = composed {
    // composed lets colorResource be read inside the modifier. Clipping before clickable keeps the
    // press ripple inside the rounded shape. The border uses the same shape so it follows the
    // clipped corners.
    Modifier
        .clip(shape)
        .border(
            width = 1.dp,
            color = if (isSelected) colorResource(R.color.big_stone_blue) else colorResource(R.color.dove_grey),
            shape = shape
        )
        .clickable(enabled = enabled, onClick = onClick)
}
