/*
 * Shows a rounded card holding a DetailsPanel for the given title and advantage, and animates it
 * in or out as selected changes. On entry it fades in while sliding up from 40 dp below. On exit
 * it fades out while sliding 40 dp down. Link clicks and toggles are passed straight to
 * DetailsPanel.
 */
package app.summary

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.benefits.model.Advantage
import com.fendedex.espaceclient.R

@Composable
internal fun SheetPanel(
    modifier: Modifier = Modifier,
    advantage: Advantage? = null,
    onLinkClick: (String) -> Unit = {},
    title: String,
    selected: Boolean = true,
    onToggle: (selected: Boolean) -> Unit = {}
) {
    // The density converts the 40 dp offsets to pixels inside the offset lambdas, for example 120
    // px at density 3.
    val density = LocalDensity.current
    val enter = fadeIn() + slideInVertically(
        initialOffsetY = { with(density) { 40.dp.roundToPx() } }
    )
    val exit = fadeOut() + slideOutVertically(
        targetOffsetY = { with(density) { 40.dp.roundToPx() } }
    )

    AnimatedVisibility(
        modifier = modifier,
        visible = selected,
        enter = enter,
        exit = exit
    ) {
        Card(
            shape = RoundedCornerShape(16.dp),
            backgroundColor = colorResource(R.color.wild_sand_grey)
        ) {
            DetailsPanel(
                title = title,
                details = advantage,
                onLinkClick = onLinkClick,
                onToggle = onToggle
            )
        }
    }
}
