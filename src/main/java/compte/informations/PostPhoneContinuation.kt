/*
 * Sends a new phone number and its country prefix to the information repository, with the universe
 * request as the site and the current user id.
 */
package compte.informations

import com.fendedex.espaceclient.app.home.compte.informations.InformationsViewModel
import com.fendedex.espaceclient.data.dto.visio.PhoneNumberDTO

internal suspend fun InformationsViewModel.postPhone(
    phoneNumber: String,
    phonePrefix: String,
) {
    informationsRepository.postPhoneNumber(
        site = universeRepository.getUniverseRequest(),
        dto = PhoneNumberDTO(
            numeroTelephone = phoneNumber,
            indicatifPays = phonePrefix,
            idCiam = getUserId(),
        )
    )
}
