package common

import app.psv.ui.KalixiaEventHandler

/**
 * A screen that opens the appointment search, which the Kalixia sheet's access button does.
 */
interface AppointmentOpener : KalixiaEventHandler {
    fun openAppointment()

    override fun onAccessClicked() = openAppointment()
}
