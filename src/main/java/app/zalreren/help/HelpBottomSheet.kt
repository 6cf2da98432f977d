/*
 * Draws the shared frame of a help bottom sheet. A scrollable surface with rounded top corners
 * holds a Column with a drag handle, a title, the caller's content and a closing element. The
 * closing element is a tappable restart prompt when showRestart is true, and a plain spacer
 * otherwise. The content lambda runs in the ColumnScope, so the caller's children stack under the
 * title.
 */
package app.zalreren.help

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendedex.espaceclient.R

@Composable
internal fun HelpSheet(title: String, showRestart: Boolean = false, onRestart: () -> Unit = {}, content: @Composable ColumnScope.() -> Unit) {
    // The scroll modifier is on the whole Surface, so the handle and title scroll away with the
    // content. rememberScrollState keeps the scroll position across recompositions.
    Surface(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        shape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp
        ),
        color =colorResource(R.color.wild_sand_grey)) {
        Column {
            // Poignée du bottom sheet
            Box(modifier = Modifier
                .padding(16.dp)
                .size(48.dp, 4.dp)
                .clip(CircleShape)
                .background(colorResource(R.color.boulder_grey_with_alpha)))
            // TextAlign.Center centres lines only within the text's own width. The Column keeps
            // its default start alignment, so a short, one-line title sits at the left.
            Text(modifier = Modifier.padding(horizontal = 16.dp), text = title, textAlign = TextAlign.Center, style = MaterialTheme.typography.h1)
            content()
                // The restart text's 32dp bottom padding matches the Spacer's height, so the sheet
                // ends with the same margin in both branches. onRestart defaults to a no-op, so
                // the prompt can still be shown with no action behind it.
                if (showRestart) Text(
                    modifier = Modifier
                        .padding(horizontal = 18.dp)
                        .padding(top = 8.dp, bottom = 32.dp)
                        .clickable { onRestart() },
                    text = "Ces actes ne répondent pas à votre besoin ?\nJe refais une simulation", textAlign = TextAlign.Center, style = MaterialTheme.typography.subtitle2)
            else Spacer(modifier = Modifier.height(32.dp))
        }
    }
}
