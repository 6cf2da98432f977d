/*
 * Draws the landing page: a centred title, a body text and a full-width round button pinned to the
 * bottom. LandingScreen maps the UI state onto the button, which is disabled only while loading.
 * LandingContent lays the page out and calls onClick on each press.
 */
package landing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendedex.espaceclient.R
import java.time.Year

@Composable
fun LandingScreen(
    state: LandingUiState,
    onClick: () -> Unit = {}
) {
    // Every state other than Loading, including Primary and Secondary, leaves the button enabled.
    LandingContent(
        onClick = onClick,
        enabled = state != LandingUiState.Loading
    )
}

/**
 * Reads the current year once, when first composed, and keeps it in remembered state, so later
 * recompositions reuse it; when the current year is N, the title's format argument is the string
 * for N+1.
 */
@Composable
fun LandingContent(
    onClick: () -> Unit = {},
    enabled: Boolean = true
) {
    // The title is formatted with next year's number.
    val year = remember { mutableStateOf(Year.now().plusYears(1).value.toString()) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 24.dp),
            text = stringResource(id = R.string.landing_title, year.value),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h1
        )

        Text(
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 32.dp),
            text = stringResource(id = R.string.landing_content),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle2
        )

        // Weight 1 takes all leftover height in the Column, pushing the button to the bottom.
        Spacer(modifier = Modifier.fillMaxWidth().weight(1f))

        Button(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 32.dp),
            onClick = { onClick() },
            enabled = enabled,
            shape = CircleShape,
            content = LandingComposables.landingComposable
        )
    }
}
