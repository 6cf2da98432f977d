/*
 * Fetches specialities for the view model's consultationType and stores them in its
 * professionalList.
 */
package professional

import com.fendedex.espaceclient.app.psv.appointment.result.list.ProfessionalViewModel

internal suspend fun ProfessionalViewModel.getSpecialities(){
    professionalList = appointmentRepository.fetchSpecialities(consultationType)
}
