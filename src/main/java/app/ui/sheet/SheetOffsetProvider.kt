package app.ui.sheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import animation.AnimatedState
import animation.AnimatedValue
import animation.Converters
import composition.launchEffect
import interaction.ExpandInteraction
import interaction.HalfExpandInteraction
import interaction.HideInteraction
import interaction.Interaction
import interaction.InteractionSource
import ui.unit.Dp

class SheetOffsetProvider(
    val collapsedOffset: Float,
    val expandedOffset: Float,
    val halfExpandedOffset: Float,
    val hiddenOffset: Float,
) : OffsetProvider {

    @Composable
    override fun rememberSheetOffset(sheetInteractionSource: InteractionSource): AnimatedState {
        // Attachment fills this list with interactions, and only the newest one decides the target
        // offset.
        val animatableValueState = remember { mutableStateListOf<Interaction>() }

        val attachment = remember(sheetInteractionSource, animatableValueState) {
            Attachment(sheetInteractionSource, animatableValueState, null)
        }
        launchEffect(sheetInteractionSource, attachment)
        var interaction = animatableValueState.lastOrNull()
        // With no interaction, or one of an unrecognised kind, the sheet rests at collapsedOffset.
        var targetValue = collapsedOffset
        if (interaction is ExpandInteraction)
            targetValue = expandedOffset
        else if (interaction is HalfExpandInteraction)
            targetValue = halfExpandedOffset
        else if (interaction is HideInteraction)
            targetValue = hiddenOffset

        // This is built once from the first target. Later targets are animated by the effect
        // below, not by recreating the value.
        val offset = remember { AnimatedValue(Dp(targetValue), Converters.dpConverter, null) }

        // Keyed on the target, so the effect restarts whenever the resolved offset changes.
        launchEffect(Dp(targetValue), CaptureResultCallback(offset, this, targetValue, interaction, null))

        return offset.state
    }
}
