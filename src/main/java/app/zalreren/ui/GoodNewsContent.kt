/*
 * Shows a fixed good-news message, centred over an illustration, with an optional tappable caption
 * below it. The class holds the caption text and a callback. Calling the instance as a function
 * (invoke) emits the layout, so that call must happen inside a composition. The only way the
 * callback fires is a tap on the caption, which passes true.
 */
package app.zalreren.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendedex.espaceclient.R

class GoodNewsContent(
    private val text: String?,
    private val onChanged: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Bonne nouvelle,",
                style = MaterialTheme.typography.h2
            )
            Text(
                text = "vous n’auriez rien à payer !",
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h1.copy(fontWeight = FontWeight.Bold)
            )
            Image(
                painterResource(id = R.drawable.il_illustrations_good_news),
                contentDescription = null,
                modifier = Modifier.padding(top = 36.dp, bottom = 0.dp)
            )
            Spacer(modifier = Modifier.height(64.dp))
            // When text is null, nothing follows the 64dp spacer and onChanged can never be
            // called.
            text?.let { text ->
                val onClick = remember(onChanged) { { onChanged(true) } }
                Text(
                    text = text.uppercase(),
                    modifier = Modifier.padding(bottom = 8.dp).clickable(onClick = onClick),
                    style = MaterialTheme.typography.caption
                )
            }
        }
    }
}
