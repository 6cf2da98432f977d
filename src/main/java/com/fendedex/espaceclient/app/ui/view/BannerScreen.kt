/*
 * Draws a banner illustration inside a grey surface clipped to the wave-bottomed BannerShape, with
 * an optional back-arrow button in the top-start corner. The caller supplies the painter and the
 * outer size through the modifier, and the button forwards taps to the given onClick callback.
 */
package com.fendedex.espaceclient.app.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.fendedex.espaceclient.R

/**
 * One instance is shared by every BannerImage, since BannerShape holds no fields and builds a new
 * path on each outline request.
 */
val bannerShape = BannerShape()

/**
 * When clickable is false, no button is composed at all, so onClick is never called; the default
 * BannerNoOpAction does nothing anyway.
 */
@Composable
fun BannerImage(
    modifier: Modifier = Modifier,
    painter: Painter,
    onClick: () -> Unit = BannerNoOpAction,
    clickable: Boolean = true
) {
    // The clip sits on the outermost box, so the surface, button and image are all cut along the
    // wave edge of bannerShape.
    Box(
        modifier = modifier
            .clip(bannerShape),
        contentAlignment = Alignment.TopStart,
    ) {
        Surface(
            color = colorResource(id = R.color.bone_grey)
        ) {
            // Fills whatever size the caller's modifier gives the outer box, so the image's 100dp
            // height does not decide the banner height.
            Box(modifier = Modifier.fillMaxSize()) {
                if (clickable) {
                    // Keyed on onClick, so the same ClickAction is reused until a different
                    // callback is passed.
                    // Drawn above the illustration that follows it in the box.
                    IconButton(onClick = remember(onClick) { ClickAction(onClick) }, modifier = Modifier.zIndex(1f)) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                }

                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp)
                )
            }
        }
    }
}
