/*
 * Renders a rounded grey summary card with a title, an optional "Avec <value>" line beside a
 * smiley card, and a right-aligned TextOrLoaderView. The local expanded flag is the state that
 * links that header view to the option list below. When options are present, toggling the flag
 * fades in one row per option, each with its own TextOrLoaderView wired to that option's callback.
 */
package app.summary

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.zalreren.views.SmileyCard
import ui.state.HelpState
import ui.state.cacheState
import com.fendedex.espaceclient.R

/**
 * In options, each map key is a row label, and each Pair holds the text to show and the callback
 * that receives that row's edits.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun render(
    value: String?,
    label: String?,
    highlighted: Boolean = true,
    enabled: Boolean,
    summaryTitle: String,
    onEdit: () -> Unit = {},
    onChange: (String) -> Unit = {},
    options: Map<String, Pair<String?, (String) -> Unit>>? = null,
    helpState: HelpState = cacheState.current,
) {
    // Survives recomposition but resets to collapsed if this card leaves composition; the header
    // view changes it through setExpanded.
    val (expanded, setExpanded) = remember { mutableStateOf(false) }

    // The two padding calls add up, so the bottom inset is 32dp while the other sides get 16dp.
    Column(
        Modifier
            .background(colorResource(R.color.wild_sand_grey), RoundedCornerShape(16.dp))
            .fillMaxWidth()
            .padding(16.dp)
            .padding(bottom = 16.dp)
    ) {
        Text(summaryTitle, style = MaterialTheme.typography.subtitle1)
        Row(Modifier.fillMaxWidth()) {
            // A null value and an empty string both hide the smiley and the "Avec" text.
            if (!value.isNullOrEmpty()) {
                SmileyCard(highlighted, onEdit)
                Text(
                    buildAnnotatedString {
                        // For value "Paris", text is "Avec Paris" (length 10), so the style range
                        // 5..10 covers exactly "Paris"; index 5 is the length of "Avec ".
                        val text = "Avec $value"
                        append(text)
                        // style only the part after "Avec "
                        addStyle(
                            SpanStyle(fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline),
                            5,
                            text.length
                        )
                    },
                    Modifier.padding(start = 8.dp),
                    style = MaterialTheme.typography.body1
                )
            }
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {
                CompositionLocalProvider(LocalContentColor provides colorResource(R.color.dove_grey)) {
                    // The lambda is rebuilt whenever onChange, helpState or label changes;
                    // helpState is used only as a key and is not read inside.
                    val onSelection = remember(onChange, helpState, label) {
                        { selected: String -> onChange(selected) }
                    }
                    // The fourth argument is true when options is null or empty; expanded and
                    // setExpanded let this view toggle the shared flag.
                    TextOrLoaderView(
                        label,
                        false,
                        enabled,
                        options.isNullOrEmpty(),
                        expanded,
                        setExpanded,
                        onSelection
                    )
                }
            }
        }
        // With no options, toggling expanded has no visible effect. The fade-in starts after a
        // 150ms delay, while the fade-out and size change each take 150ms.
        if (!options.isNullOrEmpty()) {
            // option rows, shown while the dropdown is expanded
            AnimatedContent(
                targetState = expanded,
                transitionSpec = {
                    fadeIn(tween(150, 150)) with fadeOut(tween(150)) using SizeTransform { _, _ -> tween(150) }
                }
            ) { isExpanded ->
                if (isExpanded) {
                    Column(Modifier.padding(top = 16.dp)) {
                        // Rows follow the map's iteration order. Each row's remembered flag is
                        // tied to its position in the loop and is lost whenever the list
                        // collapses.
                        options?.forEach { (key, option) ->
                            val (optionExpanded, setOptionExpanded) = remember { mutableStateOf(false) }
                            Row(Modifier.fillMaxWidth()) {
                                Text(key, style = MaterialTheme.typography.subtitle2)
                                // Takes up the remaining width, pushing the option's view to the
                                // row's end.
                                Spacer(Modifier.weight(1f))
                                TextOrLoaderView(
                                    option.first,
                                    false,
                                    true,
                                    isEditing = optionExpanded,
                                    onIsEditingChange = setOptionExpanded,
                                    onTextChange = option.second,
                                    textStyle = MaterialTheme.typography.subtitle2
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
