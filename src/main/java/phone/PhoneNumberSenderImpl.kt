package phone

import app.documents.Site
import app.mock.ClientApi
import app.network.ServiceFactory
import com.fendedex.espaceclient.data.dto.visio.PhoneNumberDTO
import visio.PhoneNumberSender

/**
 * Without a validation code the number is registered and an SMS code is requested
 * (POST v1/telephones); with one, the code is checked (POST v1/telephones/validation).
 */
class PhoneNumberSenderImpl(
    private val apiServiceFactory: ServiceFactory<ClientApi>,
) : PhoneNumberSender {
    override suspend fun sendPhoneNumber(site: Site, phoneNumberDTO: PhoneNumberDTO) {
        if (phoneNumberDTO.codeValidation == null) {
            apiServiceFactory.get().postPhoneRequest(site.label, phoneNumberDTO)
        } else {
            apiServiceFactory.get().postPhoneNumber(site.label, phoneNumberDTO)
        }
    }
}
