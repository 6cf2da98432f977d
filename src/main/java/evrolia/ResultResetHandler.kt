/*
 * Calls loadResults with 0 on the activity for every filter request, without reading the request.
 */
package evrolia

import com.fendedex.espaceclient.app.psv.appointment.result.ValvaTixActivity
import professional.FilterRequest

class ResultResetHandler(val self: ValvaTixActivity) : Function1<FilterRequest, Unit> {
    override fun invoke(p: FilterRequest) {
        self.loadResults(0)
    }
}
