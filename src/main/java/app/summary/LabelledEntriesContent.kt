/*
 * Renders a nullable map of labels to values as full-width rows, each label at the left and its
 * value at the right, shown only while a flag is true. The content lambda lets callers pass that
 * flag from inside an animated-visibility block.
 */
package app.summary

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.MaterialTheme

class LabelledEntriesContent(
    val entries: Map<String, String>?,
) {
    /**
     * The AnimatedVisibilityScope receiver is not used; only the Boolean reaches EntriesList.
     */
    val content: @Composable AnimatedVisibilityScope.(Boolean) -> Unit = { show ->
        EntriesList(show = show)
    }


    /**
     * Shows every entry as a row with its key on the left and its value on the right.
     *
     * @param show Nothing is shown when this flag is false
     */
    @Composable
    fun EntriesList(
        show: Boolean
    ) {
        if (show) {

            Column(
                modifier = Modifier.padding(top = 16.dp)
            ) {
                // A null map yields an empty column; rows follow the map's iteration order, so a
                // LinkedHashMap keeps insertion order.
                entries?.entries?.forEach {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Text(
                            text = it.key,
                            style = MaterialTheme.typography.subtitle2
                        )
                        // Taking all remaining width pushes the value to the right edge, whatever
                        // the label's length.
                        Spacer(Modifier.weight(1f))

                        TextOrLoaderView(
                            it.value,
                            true,
                            textStyle = MaterialTheme.typography.subtitle2
                        )
                    }

                }
            }
        }
    }
}
