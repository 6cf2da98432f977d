/*
 * Builds an accordion of help cards in which, through header clicks, at most one card stays open.
 * helpSheet holds the expanded flags and the index of the card opened last, and each helpItem
 * reports header taps back through onExpandedChange. helpItem animates between collapsed and
 * expanded layouts with a fade and a size change chosen by OffsetTransitionSelector. It calls
 * trackHelpLabel whenever a card becomes expanded and shows HelpItemContent inside
 * AnimatedVisibility. A card's help button forwards that card's groupeActeId to onLinkClick, with
 * a null id replaced by orEmpty.
 */
package app.ui.expandable

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.zalreren.help.HelpContent
import kotlinx.coroutines.launch
import ui.state.HelpState
import ui.state.cacheState

@Composable
fun helpSheet(
    helpContent: List<HelpContent>,
    onLinkClick: (String) -> Unit = NoopStringCallback,
) {

    // Holds the index of the card opened last, or -1 while none has been; every card's
    // onExpandedChange reads it to know which card to close.
    val previousExpandedIndex = remember {
        mutableStateOf(-1)
    }

    // The first item starts expanded
    val expandedStates = remember(helpContent.size) {
        // The flags are rebuilt only when the list size changes, so a new list of the same size
        // keeps the current open and closed flags; an empty list gives no flags and leaves
        // previousExpandedIndex at -1.
        val initialStates = BooleanArray(helpContent.size)
        if (initialStates.isNotEmpty()) {
            initialStates[0] = true
            previousExpandedIndex.value = 0
        }
        // Spreading the array into mutableStateListOf makes each flag observable, so writing one
        // index recomposes the cards that read it.
        mutableStateListOf(*initialStates.toTypedArray())
    }

    val coroutineScope = rememberCoroutineScope()

    Column {
        helpContent.forEachIndexed { index, item ->

            val expanded = expandedStates[index]

            // Example with three cards and card 0 open: tapping card 2's header calls
            // onExpandedChange(true), which sets flag 0 to false, flag 2 to true and
            // previousExpandedIndex to 2. Tapping card 2 again passes false, so card 2 closes and
            // no card is open.
            helpItem(
                helpContentItem = item,
                expanded = expanded,
                onExpandedChange = remember(expandedStates, previousExpandedIndex, index) {
                    { isExpanded: Boolean ->

                        // Only one item stays expanded: collapse the previous one
                        expandedStates[previousExpandedIndex.value] = false

                        // Order matters here: the previous index is written first, so when the
                        // tapped card is itself the previous one, the value written on this line
                        // is the one that remains.
                        expandedStates[index] = isExpanded

                        previousExpandedIndex.value = index

                    }
                },
                onClick = {
                    coroutineScope.launch {
                        // Passes the item's act group when the help button is clicked.
                        onLinkClick(item.groupeActeId.orEmpty())
                    }

                },
            )
        }
    }

}

/**
 * Draws one help card whose header row toggles it; visibleState defaults to cacheState.current and
 * is used only for the trackHelpLabel call.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun helpItem(
    helpContentItem: HelpContent,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit = NoopBooleanCallback,
    onClick: () -> Unit = NoopAction,
    visibleState: HelpState = cacheState.current,
) {

    // The old layout fades out during the first 150 ms, and the new one fades in over 150 ms after
    // a 150 ms delay, so the two barely overlap. The size change over the same 300 ms comes from
    // OffsetTransitionSelector, which is given this scope so it can read the target state.
    AnimatedContent(
        targetState = expanded,
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp),
        transitionSpec = {
            (
                    fadeIn(
                        animationSpec = tween(
                            durationMillis = 150,
                            delayMillis = 150
                        )
                    ) with
                            fadeOut(
                                animationSpec = tween(
                                    durationMillis = 150
                                )
                            )
                    ).using(
                    sizeTransform = SizeTransform(
                        sizeAnimationSpec = OffsetTransitionSelector(this)
                    )
                )
        },
    ) { isExpanded ->

        LaunchedEffect(isExpanded) {
            // The effect restarts whenever isExpanded changes, and only the expanded state calls
            // trackHelpLabel, so every opening logs once and collapsing logs nothing.
            if (isExpanded) {
                trackHelpLabel(helpContentItem, visibleState)
            }
        }

        Card(
            shape = RoundedCornerShape(16.dp),
            backgroundColor = Color.White,
        ) {
            Column {
                // ToggleInvoker negates the expanded flag captured at this composition, so a tap
                // asks for the opposite of the current state.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = ToggleInvoker(onExpandedChange, expanded))
                ) {
                    Text(
                        text = helpContentItem.title
                    )
                }

                // HelpItemContent needs the AnimatedVisibilityScope that this block supplies.
                AnimatedVisibility(visible = isExpanded) {
                    HelpItemContent(
                        item = helpContentItem,
                        onHelpClick = onClick
                    )
                }
            }
        }

    }
}
