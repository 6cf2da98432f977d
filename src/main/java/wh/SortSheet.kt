/*
 * Draws the sort bottom sheet: a drag handle, a title, and three radio rows for pertinence,
 * availability and proximity, separated by dividers. SortBottomSheet marks the row whose criterion
 * equals selectedState and forwards each row's tap to onSelected with that row's criterion. It
 * keeps no selection of its own, so the mark moves only when the caller passes a new
 * selectedState. SortOptionItem renders one row, with the text colour set by whether it is
 * selected.
 */
package wh

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.SortCriterion
import com.fendedex.espaceclient.R
import ui.navigation2.AppTheme

/**
 * A whole-row tap target; a selected row uses the dark colour, an unselected one grey.
 */
@Composable
fun SortOptionItem(
    modifier: Modifier = Modifier,
    selected: Boolean,
    title: String,
    onClick: () -> Unit = NoOpAction
) {
    val contentColor = if (selected) {
        colorResource(id = R.color.mine_shaft_black)
    } else {
        colorResource(id = R.color.dove_grey)
    }
    // The chosen colour reaches the Text through LocalContentColor rather than a colour argument.
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        // clickable comes before the padding, so the whole padded row responds. The caller's
        // modifier is appended last, so its horizontal padding insets the content inside the tap
        // area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(vertical = 16.dp)
                .then(modifier), verticalAlignment = Alignment.CenterVertically
        ) {
            // With onClick null the radio button takes no clicks of its own, and the row's
            // clickable handles them.
            RadioButton(
                selected = selected,
                onClick = null,
                modifier = Modifier
                    .wrapContentSize(Alignment.CenterStart)
                    .alignBy(FirstBaseline)
            )
            Text(
                title,
                modifier = Modifier.padding(start = 8.dp, end = 32.dp),
                style = MaterialTheme.typography.subtitle2
            )
        }
    }
}

/**
 * Lists the three criteria. At most one row is marked, since each row compares selectedState with
 * a different criterion.
 */
@Composable
fun SortBottomSheet(
    onSelected: (SortCriterion) -> Unit = NoOpSortAction,
    selectedState: SortCriterion,
) {
    // remember keeps one Modifier instance across recompositions, and it is shared by the dividers
    // and rows for matching insets.
    val hPadding = remember { Modifier.padding(horizontal = 24.dp) }
    AppTheme {
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp)) {
            // drag handle of the sheet
            Box(
                Modifier
                    .padding(bottom = 16.dp)
                    .size(48.dp, 4.dp)
                    .clip(CircleShape)
                    .background(colorResource(R.color.boulder_grey_with_alpha))
                    .align(Alignment.CenterHorizontally)
            )
            Text(
                stringResource(id = R.string.tri_bottom_sheet_title),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = MaterialTheme.typography.h1
            )
            // Chaining adds a top gap on top of the shared horizontal inset for the first divider
            // only.
            Divider(hPadding.padding(top = 24.dp))
            // The lambda captures the row's own criterion, so a tap on this row always reports
            // PERTINENCE.
            SortOptionItem(
                hPadding,
                title = stringResource(R.string.tri_pertinence),
                selected = selectedState == SortCriterion.PERTINENCE,
                onClick = { onSelected(SortCriterion.PERTINENCE) })

            // Each later divider uses only the horizontal inset, with no top gap.
            Divider(hPadding)
            SortOptionItem(
                hPadding,
                title = stringResource(R.string.tri_disponibility),
                selected = selectedState == SortCriterion.DISPONIBILITE,
                onClick = { onSelected(SortCriterion.DISPONIBILITE) })
            Divider(hPadding)
            SortOptionItem(
                hPadding,
                title = stringResource(R.string.tri_proximity),
                selected = selectedState == SortCriterion.PROXIMITE,
                onClick = { onSelected(SortCriterion.PROXIMITE) })
        }

    }
}
