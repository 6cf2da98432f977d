/*
 * Renders one section of a lazy list, chosen by index from the grouped sections. It shows the
 * section title as a bold coral heading, then one read-only title/subtitle block for each info
 * entry, stacked from the top and aligned to the start.
 */
package app.seltevo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.ui.view.TitleSubtitleBlock
import app.documents.GroupedDataInfo

internal class DemandSectionItemContent(
    val sections: List<GroupedDataInfo>,
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // Indexing throws if index is outside sections, so the caller must give the list exactly
        // sections.size items.
        val section = sections[index]

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // The heading gets 16dp top padding while info blocks get 8dp, so entries sit closer
            // under their heading.
            Text(
                modifier = Modifier.padding(horizontal = 24.dp).padding(top = 16.dp),
                text = section.title, color = colorResource(id = R.color.corail),
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
            )

            // titres simples
            section.info.forEach { entry ->
                TitleSubtitleBlock(
                    modifier = Modifier.padding(horizontal = 24.dp).padding(top = 8.dp),
                    title = entry.key,
                    subtitle = entry.value,
                    editable = false
                )
            }
        }
    }
}
