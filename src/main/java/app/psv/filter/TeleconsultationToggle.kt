/*
 * Click action that inverts the boolean state passed in, then records a
 * "Pratique_teleconsultation" interaction under "Filtre_medecin".
 */
package app.psv.filter

import androidx.compose.runtime.MutableState

internal class TeleconsultationToggle(
    private val fragment: FilterDialogFragment,
    private val state: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke(): Unit {
        state.value = !state.value
        fragment.trackInteraction("Pratique_teleconsultation","Filtre_medecin")
    }
}
