/*
 * Draws the maintenance screen as one composable column: a centred bold title, an illustration, a
 * subtitle and an outlined round call-to-action button. The button label comes from
 * maintenanceCtaButton, and the click goes to onAction. With the default empty onAction the button
 * does nothing when tapped.
 */
package app.error2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendedex.espaceclient.R

@Composable
fun Content(
    onAction: () -> Unit = { }
) {
    // Padding is applied first, so the 16.dp margin lies outside the scrolling area.
    // verticalScroll comes last, so the content scrolls when it is taller than the screen.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // h2 is copied with bold weight, so the theme's other settings for that style stay in
        // place.
        Text(
            text = stringResource(R.string.err_maintenance_title),
            style = MaterialTheme.typography.h2.copy(
                fontWeight = FontWeight.Bold
            ),
            textAlign = TextAlign.Center
        )
        // A null contentDescription makes accessibility services treat the illustration as
        // decorative and skip it.
        Image(modifier = Modifier.padding(24.dp),
            painter = painterResource(id = R.drawable.il_maintenance),
            contentDescription = null
        )
        // The subtitle shares the subtitle2 style with the button label, and is centred like the
        // title.
        Text(
            text = stringResource(id = R.string.err_maintenance_subTitle),
            style = MaterialTheme.typography.subtitle2,
            textAlign = TextAlign.Center
        )
        // The coral colour is used for both the border and the content colour; the label lambda
        // also sets the same colour itself.
        OutlinedButton(
            onClick = onAction,
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            shape = CircleShape,
            border = BorderStroke(1.dp, colorResource(id = R.color.corail)),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = colorResource(id = R.color.corail)
            ),
            content = maintenanceCtaButton
        )
    }
}
