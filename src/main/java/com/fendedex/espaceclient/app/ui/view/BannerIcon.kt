package com.fendedex.espaceclient.app.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.painter.Painter

/**
 * The header picture of a step screen, set 16dp lower when [hasMarginTop].
 */
@Composable
fun BannerImage(icon: Painter, hasMarginTop: Boolean) {
    Image(
        painter = icon,
        contentDescription = null,
        modifier = Modifier.padding(top = if (hasMarginTop) 16.dp else 0.dp)
    )
}
