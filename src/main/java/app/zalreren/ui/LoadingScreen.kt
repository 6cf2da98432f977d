/*
 * Shows a centered progress indicator with a fixed loading title. Above it, an optional gradient
 * banner carries a message. The banner fades in when a message is supplied and fades out when it
 * returns to null.
 */
package app.zalreren.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.zalreren.views.GradientShape
import app.zalreren.views.GradientSurface
import app.zalreren.views.ProgressWithMessage
import com.fendedex.espaceclient.R

@Composable
fun loadingScreen(message: String? = null) {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Visibility depends only on whether the message is null, so an empty string still shows
        // the banner.
        AnimatedVisibility(visible = message != null, enter = fadeIn(), exit = fadeOut()) {
            GradientSurface(
                Modifier.padding(top = 54.dp).fillMaxWidth(),
                listOf(colorResource(R.color.corail), colorResource(R.color.burning_orange)),
                GradientShape.ROUNDED_CENTER
            ) {
                // During the fade-out the content is recomposed with a null message, so orEmpty
                // lets it keep rendering an empty text.
                TooltipText(text = message.orEmpty())
            }
        }
        ProgressWithMessage(stringResource(R.string.zalreren_loading_title))
    }
}
