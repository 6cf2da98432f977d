/*
 * Draws a flat, transparent top app bar that collapses as a ScrollState advances. The title slot
 * can show a back arrow and title as one clickable row, and the actions slot can show a close
 * button. Both handlers come from the caller. The scroll value drives both the upward offset and
 * the height, so the bar slides away while it shrinks.
 */
package com.fendedex.espaceclient.app.ui.view

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.fendedex.espaceclient.R
import kotlinx.coroutines.launch

/**
 * With the default scroll state, which is remembered here and starts at 0, the bar stays at full
 * height unless the caller passes the scrolling content's state.
 */
@Composable
fun TopBar(
    state: ScrollState = rememberScrollState(),
    onCloseClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    showNavigationIcon: Boolean = true,
    showActions: Boolean = true,
    title: String = stringResource(R.string.zalreren_previous)
) {
    // This scope belongs to the composition and is used only to launch the back callback.
    val scope = rememberCoroutineScope()
    // The bar shrinks from 56dp down to 0 as the content scrolls.
    val barHeight = (56 - state.value).coerceIn(0, 56)
    // For example, at scroll value 20 the height is 36dp and the offset is -20, and from 56 onward
    // the height is clamped to 0.
    TopAppBar(
        title = {
            if (showNavigationIcon) {
                // wrapContentWidth keeps the click target to the arrow plus the title, not the
                // whole title slot.
                Row(
                    modifier = Modifier
                        .clickable { scope.launch { onBackClick() } }
                        .wrapContentWidth(Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Tinting with LocalContentColor keeps the arrow the same colour as the title
                    // beside it.
                    Icon(
                        painter = painterResource(R.drawable.ic_back_arrow),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = LocalContentColor.current
                    )
                    Text(
                        text = title,
                        modifier = Modifier.padding(start = 10.dp),
                        color = LocalContentColor.current,
                        style = MaterialTheme.typography.body2
                    )
                }
            }
        },

        modifier = Modifier
            .offset { IntOffset(0, -state.value) }
            .height(barHeight.dp),

        actions = {
            if (showActions) {
                // Unlike the back row, onCloseClick is passed straight through and is not launched
                // in the scope.
                IconButton(onClick = onCloseClick) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
        },
        backgroundColor = Color.Transparent,
        elevation = 0.dp
    )
}
