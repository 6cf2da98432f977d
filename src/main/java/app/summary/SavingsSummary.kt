/*
 * Draws the estimate banner over a background image: a fixed two-line heading, an optional
 * tappable subtitle on the left, and, on the right, the title, an optional savings line and an
 * optional text from a resource id. A remembered expanded flag starts false, and tapping the
 * subtitle sets it true. The flag and its setter go to SheetPanel together with the advantage and
 * the onSelect callback. SheetPanel is composed only when a subtitle exists. All content below the
 * provider inherits one content color taken from a resource.
 */
package app.summary

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.benefits.model.Advantage
import com.fendedex.espaceclient.R

@Composable
fun showSummary(
    title: String?,
    amount: String?,
    network: String?,
    showSavings: Boolean,
    subtitle: String? = null,
    advantage: Advantage? = null,
    count: Int? = null,
    onSelect: (String) -> Unit = {}
) {
    // Remembered so the flag keeps its value across recompositions; it is false on first
    // composition.
    val (expanded, setExpanded) = remember { mutableStateOf(false) }
    // Text and Icon that set no color of their own read LocalContentColor, so this sets the
    // default color for everything inside.
    CompositionLocalProvider(
        LocalContentColor provides colorResource(id = R.color.big_stone_blue)
    ) {
        Box(
            modifier = Modifier.zIndex(2f).fillMaxWidth()
        ) {
            // matchParentSize sizes the image to the Box after the Column is measured, so the
            // background covers the content without changing the Box's size.
            Image(
                painter = painterResource(id = R.drawable.ic_bgresult),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.FillWidth
            )
            Column(
                modifier = Modifier.padding(16.dp).fillMaxWidth()
            ) {
                Text(text = "Estimation", style = MaterialTheme.typography.subtitle2)
                Text(text = "de votre reste à payer", style = MaterialTheme.typography.subtitle2)
                // The row is at least 130dp tall, both sides align to its bottom edge, and the
                // weighted Spacer pushes the right column to the end.
                Row(
                    modifier = Modifier.padding(bottom = 16.dp).heightIn(min = 130.dp)
                ) {
                    if (subtitle != null) {
                        Text(
                            text = subtitle,
                            modifier = Modifier.align(Alignment.Bottom).clickable {
                                // Sets the shared flag to true; nothing in this function sets it
                                // back to false.
                                setExpanded(true)
                            },
                            textDecoration = TextDecoration.Underline,
                            style = MaterialTheme.typography.caption
                        )
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    Column(
                        modifier = Modifier.align(Alignment.Bottom),
                        horizontalAlignment = Alignment.End
                    ) {
                        TextOrLoaderView(
                            title,
                            false,
                            textStyle = MaterialTheme.typography.h1.copy(
                                fontSize = 28.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                        if (showSavings) {
                            // The literal always holds exactly one newline, so the indexOf below
                            // never returns -1.
                            val savings = "Soit $amount d’économie\navec le réseau $network"
                            Text(
                                // the first line is shown in bold
                                text = buildAnnotatedString {
                                    append(savings)
                                    // Bold runs from index 0 up to, but not including, the
                                    // newline. With amount "120 €", the first line "Soit 120 €
                                    // d’économie" has 21 characters, so indices 0 to 20 are bold.
                                    addStyle(SpanStyle(fontWeight = FontWeight.Bold), 0, savings.indexOf("\n"))
                                },
                                textAlign = TextAlign.End,
                                style = MaterialTheme.typography.body2
                            )
                        }
                        if (count != null) {
                            // count is read as a string resource id, not shown as a number; the
                            // text takes half the available width and is right-aligned.
                            Text(
                                text = stringResource(count),
                                modifier = Modifier.fillMaxWidth(0.5f),
                                textAlign = TextAlign.End,
                                style = MaterialTheme.typography.body2
                            )
                        }
                    }
                }
            }
            // This uses the same condition as the subtitle, so the panel is present only when a
            // subtitle exists that can set the flag.
            if (subtitle != null) {
                SheetPanel(
                    Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
                    advantage,
                    onSelect,
                    subtitle,
                    expanded,
                    setExpanded
                )
            }
        }
    }
}
