/*
 * Builds the estimate dialog content from one IncludeNotIncludeDescription, which is passed to
 * both the included list and the excluded list. onClose is wrapped in a remembered CallbackRunner
 * and is fired only by the close icon. Each list is drawn inside its own CompositionLocalProvider.
 * Its colour resource therefore becomes the content colour for that list's Texts only, and the
 * intro text keeps the surface's default content colour.
 */
package app.summary

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.benefits.model.IncludeNotIncludeDescription
import com.fendedex.espaceclient.R

/**
 * The "estimate" dialog: a dismiss icon at the top end of a 16dp-padded box, then a column holding
 * the intro text and the included (green) and excluded (grey) lists.
 */
@Composable
fun EstimateContent(
    includeNotIncludeDescription: IncludeNotIncludeDescription,
    onClose: () -> Unit = NoOpAction,
) {
    Surface {
        Box(modifier = Modifier.padding(16.dp, 16.dp)) {
            // Remembered so the icon keeps the same callback instance while onClose is unchanged.
            val onClick = remember(onClose) { CallbackRunner(onClose) }
            // Box overlaps its children, so the icon sits in the top end corner over the column's
            // first text rather than above it.
            IconButton(onClick = onClick, modifier = Modifier.align(Alignment.TopEnd)) {
                // With a null contentDescription, the icon has no label for accessibility
                // services.
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
            Column {
                // The 32dp end padding keeps the end of this text clear of the corner where the
                // close icon sits.
                Text(
                    "Cette estimation est r\u00e9alis\u00e9e sur un acte pr\u00e9cis, mais vos soins peuvent en comporter plusieurs.",
                    modifier = Modifier.padding(vertical = 8.dp).padding(end = 32.dp),
                    style = MaterialTheme.typography.subtitle1,
                )
                Divider(modifier = Modifier.padding(vertical = 8.dp))
                CompositionLocalProvider(LocalContentColor provides colorResource(R.color.japanese_laurel_green)) {
                    EstimateBulletList(includeNotIncludeDescription)
                }
                Divider(modifier = Modifier.padding(vertical = 8.dp))
                CompositionLocalProvider(LocalContentColor provides colorResource(R.color.dove_grey)) {
                    EstimateExcludedList(includeNotIncludeDescription)
                }
            }
        }
    }
}
