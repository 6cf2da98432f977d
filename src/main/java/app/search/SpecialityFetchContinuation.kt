/*
 * Refreshes a ProfessionalViewModel's search response for a tag. It first clears state.response
 * and then queries the repository with the lowercased tag. It then stores one flat list of
 * ItemResponse: professionals first, then specialities. SearchResultAdapter relies on the name
 * field to tell the two kinds apart.
 */
package app.search

import com.fendedex.espaceclient.app.psv.appointment.professional.ProfessionalViewModel
import kotlinx.coroutines.flow.update
import logging.Logger
import app.model.ItemResponse

internal suspend fun ProfessionalViewModel.fetchSpeciality(tag: String) {
    Logger.debug("[fetchSpeciality] - START")
    // Clearing the response first means observers see null while the request runs. If
    // fetchSpeciality throws, nothing catches it here and the response stays null.
    state.update { it.copy(response = null) }
    // The tag is lowercased before the call, so "Cardio" and "cardio" send the same request.
    repository.fetchSpeciality(tag.lowercase())
        .also { Logger.debug("[fetchSpeciality] - SUCCESS - $it") }
        .let { response ->
            state.update {
                it.copy(
                    // Professionals are listed before specialities
                    response = response.professionals.map {
                        // No name is set here, so these entries render as specialist rows.
                        ItemResponse(
                            id = it.id,
                            idAddress = it.idAddress,
                            lastName = it.name,
                            firstName = it.firstName,
                            city = it.city,
                            longitude = it.longitude,
                            latitude = it.latitude,
                            speciality = it.speciality,
                            sector = it.sector,
                            platform = it.platform,
                            disponibilities = it.disponibilities,
                        )
                    } + response.specialities.map {
                        // Setting name from the label makes these entries render as section
                        // headers.
                        ItemResponse(
                            name = it.label,
                            key = it.key,
                            isKnown = it.isKnown,
                            isRemotely = it.isRemotely
                        )
                    }
                )
            }
        }
}
