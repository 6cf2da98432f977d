/*
 * Renders a SmileyCard from the view model's onLineFilter state and gives OnlineAppointmentToggle
 * that same remembered state object to flip when clicked.
 */
package app.psv.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.zalreren.views.SmileyCard

internal class OnlineAppointmentContent(private val fragment: FilterDialogFragment) {
    @Composable
    operator fun invoke(): Unit {
        val state = remember { fragment.professionalViewModel.onLineFilter }
        SmileyCard(
            state.value,
            OnlineAppointmentToggle(fragment, state)
            )
    }
}
