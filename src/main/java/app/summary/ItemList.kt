/*
 * Lays out a horizontally scrolling row with one chip per item and highlights the chip whose index
 * equals selectedItem. If selectedItem is out of range, no chip is highlighted. Taps report their
 * index through onSelect. An optional close button after the chips calls onDismiss from a
 * coroutine in the composition's scope.
 */
package app.summary

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
internal fun ItemList(
    items: List<String>,
    selectedItem: Int,
    showDismiss: Boolean = false,
    onSelect: (index: Int) -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    val scope = rememberCoroutineScope()
    Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
        items.forEachIndexed { index, title ->
            val modifier = when {
                // The first chip gets a 20 dp start inset. The last chip gets a 20 dp end inset
                // only when no dismiss button follows, because that button adds its own 20 dp end
                // padding. With a single item, the index 0 branch wins, so that chip gets only the
                // start inset.
                index == 0 -> Modifier.padding(start = 20.dp)
                !showDismiss && index == items.size - 1 -> Modifier.padding(end = 20.dp)
                else -> Modifier
            }
            Chip(
                modifier = Modifier.padding(horizontal = 4.dp).then(modifier),
                text = title,
                selected = index == selectedItem,
                onClick = { onSelect(index) }
            )
        }
        if (showDismiss) {
            IconButton(
                onClick = { scope.launch { onDismiss() } },
                modifier = Modifier
                    .padding(8.dp)
                    .padding(end = 20.dp)
                    .size(16.dp)
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}
