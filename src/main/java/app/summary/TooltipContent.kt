/*
 * Keeps a tooltip text and a colour flag, and exposes a ColumnScope composable lambda that draws
 * the text in body2 with 8dp vertical and 16dp horizontal padding.
 */
package app.summary

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource
import com.fendedex.espaceclient.R
import androidx.compose.ui.graphics.Color

internal class TooltipContent(
    private val text: String,
    private val textWhite: Boolean
) {

    /**
     * Built once per instance; the text colour is white when textWhite is true, otherwise the
     * dove_grey resource, resolved when composed.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        Text(
            text = text,
            modifier = Modifier.padding(vertical = 8.dp,
                horizontal = 16.dp
            ),
            color = if (textWhite) Color.White else colorResource(id = R.color.dove_grey),
            style = MaterialTheme.typography.body2
        )
    }
}
