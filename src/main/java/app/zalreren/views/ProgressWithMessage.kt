/*
 * Full-screen loading state: a progress indicator in the corail colour, centred both ways, with an
 * optional centred text under it.
 */
package app.zalreren.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendedex.espaceclient.R

/**
 * Centred progress indicator shown while a simulator list loads, with an optional message below.
 */
@Composable
fun ProgressWithMessage(message: String? = null) {
    // fillMaxSize with centred arrangement and alignment puts the indicator in the middle of
    // whatever space the caller gives.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(color = colorResource(R.color.corail))
        // With a null message only the indicator shows. Any other message is laid out under it
        // with 16dp padding on every side.
        if (message != null) {
            Text(text = message, modifier = Modifier.padding(16.dp), textAlign = TextAlign.Center)
        }
    }
}
