/*
 * Builds a white, rounded FAQ card. It has a help header, then one underlined, tappable row for
 * each entry in faq.list, then a full-width outlined coral button for faq.button. Each row and the
 * button gets its own action object. When tapped, that object uses the given context to start the
 * web view activity for its item's url. The context defaults to the composition's LocalContext but
 * callers can pass another.
 */
package app.faq

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.benefits.model.FaqOptions
import com.fendedex.espaceclient.R

@Composable
fun FaqSection(faq: FaqOptions, context: Context = LocalContext.current) {
    // Elevation 0 removes the card's shadow, so only the white background and 16dp corners set it
    // apart.
    Card(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = Color.White,
        elevation = 0.dp
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // The icon is centred vertically against the two-line header text.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription marks the icon as decorative for accessibility
                // services.
                Icon(
                    painter = painterResource(id = R.drawable.ic_outline_help),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
                Text(
                    "Vous avez des questions ?\nNous avons les réponses.",
                    modifier = Modifier.padding(start = 8.dp),
                    style = MaterialTheme.typography.subtitle2
                )
            }
            // Rows follow list order. An empty list leaves only the header and the button.
            faq.list.forEach {
                // Padding comes before clickable, so the outer 8dp around the row is not part of
                // the touch target.
                Row(
                    modifier = Modifier
                        .padding(8.dp)
                        .clickable(
                            onClick = OpenWebPageAction(
                                context,
                                it
                            )
                        )
                ) {
                    // The bullet is a separate Text, so only the label is underlined.
                    Text(
                        "• ",
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.body1
                    )
                    Text(
                        it.label,
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
            // The button's action holds faq.button and opens its url the same way the rows do.
            OutlinedButton(
                onClick = OpenWebPageCopyAction(
                    context,
                    faq.button
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 8.dp),
                shape = CircleShape,
                border = BorderStroke(1.dp, colorResource(id = R.color.corail)),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = colorResource(id = R.color.corail)
                )
            ) {
                // alignByBaseline comes from the button's row scope and lines the icon up with the
                // label's baseline.
                Icon(
                    painter = painterResource(id = R.drawable.ic_contact),
                    contentDescription = null,
                    modifier = Modifier
                        .size(ButtonDefaults.IconSize)
                        .alignByBaseline()
                )
                // Uses the standard Material gap between the button's icon and its text.
                Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
                Text(
                    faq.button.label,
                    color = colorResource(id = R.color.corail),
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }
}
