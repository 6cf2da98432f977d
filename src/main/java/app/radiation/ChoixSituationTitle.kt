/*
 * Renders the ChoixSituation heading as full-width centred text, read from a string resource and
 * styled with the theme's h1 typography.
 */
package app.radiation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendedex.espaceclient.R

/**
 * The LazyGridItemScope receiver limits calls to lazy grid item content.
 */
@Composable
fun LazyGridItemScope.ChoixSituationTitle() {
    // Padding is chained: 16dp on the left and right, then 24dp above and below, within the full
    // width.
    val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(vertical = 24.dp)
    // Resolved during composition from the current resources.
    val getString = stringResource(R.string.situation_choix_title)
    val style = MaterialTheme.typography.h1
    Text(
        text = getString,
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = style
    )
}
