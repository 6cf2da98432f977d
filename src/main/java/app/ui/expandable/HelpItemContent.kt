/*
 * Renders the expanded body of one help entry. Each section of helpContentList becomes a bold
 * coral subtitle followed by its listLink strings as bullet rows. A full-width outlined button is
 * added only when buttonTitle is non-null. Because it is an extension on AnimatedVisibilityScope,
 * it can only be called inside an AnimatedVisibility block, as helpItem does, and the button click
 * goes back out through onHelpClick.
 */
package app.ui.expandable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.zalreren.help.HelpContent
import com.fendedex.espaceclient.R

@Composable
internal fun AnimatedVisibilityScope.HelpItemContent(
    item: HelpContent,
    onHelpClick: () -> Unit,
) {
    Column {
        item.helpContentList.forEach {
            Text(
                text = it.subTitle,
                modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                color = colorResource(R.color.corail),
                style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold),
            )

            // Links are shown as plain text rows, and nothing here makes them clickable.
            it.listLink.forEach { link ->
                Row(
                    modifier = Modifier.padding(vertical = 4.dp)
                ) {
                    // The bullet sits in its own Text, so a wrapped link line stays within the
                    // second Text and lines up under the link text rather than under the bullet.
                    Text(
                        text = "\u2022 ",
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.body1,
                    )
                    Text(
                        text = link,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.body1,
                    )
                }
            }
        }


        // A null buttonTitle skips the button entirely, while an empty one still shows a button
        // with no label.
        item.buttonTitle?.let {
            // remember keyed on onHelpClick keeps one InvokeAction instance across recompositions
            // and builds a new one only when the callback changes.
            OutlinedButton(
                onClick = remember(onHelpClick) { InvokeAction(onHelpClick) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 8.dp),
                shape = CircleShape,
                border = BorderStroke(1.dp, colorResource(R.color.corail)),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = colorResource(R.color.corail)
                ),
            ) {
                HelpLabelButtonContent(
                    it
                )
            }
        }
    }
}
