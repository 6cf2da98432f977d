/*
 * Draws a full-width error panel in a fixed order: a bold heading, the subtitle with its first
 * sentence emphasised, one outlined button for each entry of the buttons map, then a decorative
 * illustration. Each map key is a string resource id used as the button label, and its value is
 * the click handler, so labels are unique and buttons follow the map's iteration order.
 */
package app.error

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fendedex.espaceclient.R

@Composable
fun ErrorPanel(subTitle: String, buttons: Map<Int, () -> Unit>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
    ) {
        Text(
            text = "Oups ! \uD83D\uDE2C",
            style = MaterialTheme.typography.h1.copy(
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold
            )
        )
        // Bolds from the start up to, but not including, the first dot. With 'Service down. Retry
        // later.' the dot is at index 12, so 'Service down' is bold. With no dot the whole
        // subtitle is bold, and an empty subtitle gives an empty range.
        val annotatedSubtitle = buildAnnotatedString {
            append(subTitle)
            val firstDot = subTitle.indexOf(".").let { if (it < 0) subTitle.length else it }
            addStyle(
                SpanStyle(fontWeight = FontWeight.Bold),
                0,
                firstDot
            )
        }
        Text(
            text = annotatedSubtitle,
            modifier = Modifier.padding(bottom=24.dp),
            style = MaterialTheme.typography.subtitle2
        )
        buttons.forEach {
            OutlinedButton(
                onClick = it.value,
                shape = CircleShape,
                border = BorderStroke(1.dp, colorResource(R.color.corail)),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
            ) {
                Text(
                    text = stringResource(it.key),
                    style = MaterialTheme.typography.subtitle2
                )
            }
        }
        // A null content description marks the illustration as decorative, so accessibility
        // services skip it.
        Image(
            painter = painterResource(R.drawable.il_illustrations_badnews),
            contentDescription = null,
            modifier = Modifier
                .padding(24.dp)
                .align(Alignment.CenterHorizontally),
        )
    }
}
