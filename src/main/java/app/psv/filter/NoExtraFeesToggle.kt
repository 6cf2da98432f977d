/*
 * Click action that inverts the boolean state passed in, then records a
 * "Sans_depassement_honoraires" interaction under "Filtre_medecin".
 */
package app.psv.filter

import androidx.compose.runtime.MutableState

internal class NoExtraFeesToggle(
    private val fragment: FilterDialogFragment,
    private val state: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke(): Unit {
        state.value = !state.value
        fragment.trackInteraction(
            "Sans_depassement_honoraires",
            "Filtre_medecin"
        )
    }
}
