/*
 * Renders the detail block of a demand as one lazy list item. After an 8dp spacer, each
 * titleLabels entry becomes a block whose title is resolved from its string resource id during
 * composition. All these blocks share an icon chosen from categoryCode. Next, each details entry
 * becomes a plain block that uses its key directly as the title and has no icon. Attachments come
 * last, and only when the list is not empty. Blocks follow each map's iteration order.
 */
package app.seltevo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.ui.view.PieceJointesUI
import com.fendedex.espaceclient.app.ui.view.renderPiecesJointes
import com.fendedex.espaceclient.app.ui.view.TitleSubtitleBlock

internal class SelteVoItemContent(
    val titleLabels: Map<Int, String>,
    val details: Map<String, String>,
    val attachments: List<PieceJointesUI>,
    val canReplay: Boolean,
    val onReplayClick: (Boolean) -> Unit,
    val changedFlags: Int,
    val categoryCode: String?,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // This 8dp adds to the first block's own 16dp top padding.
            Spacer(modifier = Modifier.height(8.dp))

            titleLabels.forEach { entry ->
                val titre: String =  stringResource(id = entry.key)
                // Only the entry keyed by the care-title resource is highlighted. The icon below
                // depends on categoryCode alone, not on the entry, so every labelled block shows
                // the same icon. For example, both "LEN" and "OPT" give the glasses icon.
                val isSoinTitle = entry.key == R.string.demand_detail_demand_soin_title

                // Icon chosen from the category code, stethoscope when missing or unknown
                val iconRes = when (categoryCode) {
                    "DEN" -> R.drawable.ic_dent
                    "LEN" -> R.drawable.ic_lunettes
                    "OPT" -> R.drawable.ic_lunettes
                    "AUD" -> R.drawable.ic_oreille
                    "HOS" -> R.drawable.ic_hopital
                    "PHA" -> R.drawable.ic_croix_medicale
                    "TRA" -> R.drawable.ic_bus
                    "OST" -> R.drawable.ic_ostheo
                    else -> R.drawable.ic_type_stethoscope
                }

                // Labelled blocks are the only ones given an icon and a highlight flag. The
                // details blocks below pass neither.
                TitleSubtitleBlock(
                    modifier = Modifier.padding(horizontal = 24.dp).padding(top = 16.dp),
                    title = titre,
                    subtitle = entry.value,
                    editable = false,
                    icon = iconRes,
                    highlighted = isSoinTitle
                )
            }

            // titres simples
            details.forEach { entry ->
                TitleSubtitleBlock(
                    modifier = Modifier.padding(horizontal = 24.dp).padding(top = 16.dp),
                    title = entry.key,
                    subtitle = entry.value,
                    editable = false
                )
            }

            // Pieces jointes
            if (attachments.isNotEmpty()) {
                // The reply flag and the onReplayClick callback are passed straight through, so
                // reply handling for attachments happens inside renderPiecesJointes.
                renderPiecesJointes(attachments, canReplay, 16, onReplayClick)
            }
        }
    }
}
