/*
 * Draws the grid's heading: the situation_title string formatted with the given name, centred
 * across the full width in displayLarge with 16 dp side padding and 24 dp vertical padding.
 */
package app.situation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendedex.espaceclient.R

/**
 * Declared on LazyGridItemScope, so it can only be called inside a lazy grid item.
 */
@Composable
fun LazyGridItemScope.SituationTitleItem(situationName: String) {
    Text(
        text = stringResource(R.string.situation_title, situationName),
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(vertical = 24.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.displayLarge
    )
}
