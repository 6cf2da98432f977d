/*
 * Click action that inverts the boolean state passed in, then records a "Prend_rdv_en_ligne"
 * interaction under "Filtre_medecin".
 */
package app.psv.filter

import androidx.compose.runtime.MutableState

internal class OnlineAppointmentToggle(
    private val fragment: FilterDialogFragment,
    private val state: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        state.value = !state.value
        fragment.trackInteraction("Prend_rdv_en_ligne","Filtre_medecin")
    }
}
