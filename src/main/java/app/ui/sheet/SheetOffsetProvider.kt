/*
 * Supplies an elevation animated between four fixed values, chosen by the newest active
 * interaction on the source. One effect tracks started and ended interactions in a list, the last
 * entry picks a target, and a second effect animates a remembered Animatable toward it.
 */
package app.ui.sheet

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.FloatingActionButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp

/**
 * Each float is used as a Dp value: press selects expandedOffset, hover halfExpandedOffset, focus
 * hiddenOffset, and no active interaction collapsedOffset.
 */
class SheetOffsetProvider(
    val collapsedOffset: Float,
    val expandedOffset: Float,
    val halfExpandedOffset: Float,
    val hiddenOffset: Float,
) : FloatingActionButtonElevation {

    @Composable
    override fun elevation(sheetInteractionSource: InteractionSource): State<Dp> {
        // The effect below fills this list with interactions, and only the newest one decides the
        // target offset.
        val animatableValueState = remember { mutableStateListOf<Interaction>() }

        LaunchedEffect(sheetInteractionSource) {
            // Each end event removes its matching start, so the list holds only interactions still
            // in progress; keying on the source restarts collection if the source changes.
            sheetInteractionSource.interactions.collect { interaction ->
                when (interaction) {
                    is HoverInteraction.Enter -> animatableValueState.add(interaction)
                    is HoverInteraction.Exit -> animatableValueState.remove(interaction.enter)
                    is FocusInteraction.Focus -> animatableValueState.add(interaction)
                    is FocusInteraction.Unfocus -> animatableValueState.remove(interaction.focus)
                    is PressInteraction.Press -> animatableValueState.add(interaction)
                    is PressInteraction.Release -> animatableValueState.remove(interaction.press)
                    is PressInteraction.Cancel -> animatableValueState.remove(interaction.press)
                }
            }
        }
        val interaction = animatableValueState.lastOrNull()
        // Hover then press gives expandedOffset; releasing the press removes it, so the remaining
        // hover gives halfExpandedOffset.
        var targetValue = collapsedOffset
        if (interaction is PressInteraction.Press)
            targetValue = expandedOffset
        else if (interaction is HoverInteraction.Enter)
            targetValue = halfExpandedOffset
        else if (interaction is FocusInteraction.Focus)
            targetValue = hiddenOffset

        val offset = remember { Animatable(Dp(targetValue), Dp.VectorConverter, null) }

        // A new target restarts the effect, cancelling any running animation and animating from
        // the current value toward the new one.
        LaunchedEffect(Dp(targetValue)) { offset.animateTo(Dp(targetValue)) }

        return offset.asState()
    }
}
