/*
 * Draws a button label in the coral color with body1 style; the RowScope receiver lets it sit
 * directly in a button's content slot, as HelpItemContent uses it.
 */
package app.ui.expandable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.fendedex.espaceclient.R

@Composable
fun RowScope.HelpLabelButtonContent(
    label: String
) {
    Text(
        label,
        color = colorResource(R.color.corail),
        style = MaterialTheme.typography.body1,
    )
}
