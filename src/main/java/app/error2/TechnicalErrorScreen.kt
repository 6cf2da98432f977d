/*
 * Renders a full-screen technical error message with an optional close button and a single
 * call-to-action. The caller supplies both callbacks: the close button is drawn only when
 * onCloseClick is non-null, and the call-to-action falls back to a no-op. The close icon sits
 * top-right under the status bar padding. Below it, a padded column centres the title,
 * illustration, subtitle and a pill-shaped button.
 */
package app.error2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.fendedex.espaceclient.R

@Composable
internal fun ErrorContent(
    onCtaClick: () -> Unit = {},
    onCloseClick: (() -> Unit)? = null,
) {
    Column(modifier = Modifier.statusBarsPadding()) {
        // A null handler removes the close button entirely rather than disabling it, so the
        // content column then starts directly under the status bar padding.
        if (onCloseClick != null) {
            IconButton(
                modifier = Modifier.align(Alignment.End),
                onClick = onCloseClick
            ) {
                Icon(painter = painterResource(R.drawable.ic_close), contentDescription = stringResource(R.string.cd_close))
            }
        }

        // fillMaxSize combined with SpaceBetween pins the title to the top and the button to the
        // bottom, with the image and subtitle spaced evenly between them. Padding comes before
        // fillMaxSize, so the column fills the space left inside the 16dp inset.
        Column(
            modifier = Modifier.padding(16.dp).fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(stringResource(R.string.err_technical_title),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h1.copy(fontWeight = FontWeight.Bold))
            // A null contentDescription marks the illustration as decorative, so accessibility
            // services skip it.
            Image(painter = painterResource(R.drawable.il_reseau_ko),
                contentDescription = null,
                Modifier.padding(16.dp))
            Text(stringResource(R.string.err_technical_subTitle),
                style = MaterialTheme.typography.h2)
            Button(
                modifier = Modifier.padding(16.dp),
                elevation = ButtonDefaults.elevation(0.dp),
                shape = RoundedCornerShape(percent = 50),
                onClick = { onCtaClick() },
            ) {
                Text(stringResource(R.string.err_technical_button))
            }
        }
    }
}
