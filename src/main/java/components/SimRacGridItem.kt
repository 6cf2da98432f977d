/*
 * Draws a bordered row with an optional leading icon or spinner and a title. The selection state
 * sets the colour of both the border and the text. The caller owns loading: the row sets it to
 * true on tap, and nothing here sets it back to false.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fendedex.espaceclient.R

/**
 * Choice cell of the address step: a tap shows its progress (setLoading) and runs [onClick]; a tap
 * on its icon runs [onItemSelected]; a selected cell is outlined in blue and its title in bold.
 */
@Composable
fun SimRacGridItem(
    title: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    loading: Boolean,
    setLoading: (Boolean) -> Unit,
    isSelected: Boolean = false,
    iconRes: Painter? = null,
    onItemSelected: () -> Unit = {},
    isDisabled: Boolean = false
) {
    val color = colorResource(if (isSelected) R.color.big_stone_blue else R.color.dove_grey)
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .border(1.dp, color, RoundedCornerShape(8.dp))
            .clickable(enabled = !isDisabled && !loading) {
                // Set before onClick, so the spinner replaces the icon on the next recomposition
                // even when onClick returns at once.
                setLoading(true)
                onClick()
            }
            .padding(16.dp)
    ) {
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
        } else if (iconRes != null) {
            // This inner clickable takes taps on the icon, so they run onItemSelected instead of
            // the row's onClick. The icon is not drawn while loading.
            Image(painter = iconRes, contentDescription = null, modifier = Modifier.size(16.dp).clickable(onClick = onItemSelected))
        }
        Text(
            text = title,
            color = color,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
            modifier = Modifier.padding(start = 8.dp)
        )
    }
}
