/*
 * Draws the validation screen's title as full-width, centred subtitle2 text, taken from a string
 * resource so it follows the device locale.
 */
package app.ui.validation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendedex.espaceclient.R

@Composable
fun ValidationTitle() {
    Text(
        text = stringResource(R.string.validation_title),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(vertical = 24.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.subtitle2
    )
}
