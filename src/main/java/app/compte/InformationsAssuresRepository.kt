/*
 * Contract for reading and updating the insured's account data per Site: phone, mail, bank details
 * and address are posted through separate calls, the details are read back with getInformations,
 * and the address form's street types, street complements and countries are fetched as
 * ConfigObject lists.
 */
package app.compte

import app.documents.Site
import com.fendedex.espaceclient.data.dto.compte.MailBody
import com.fendedex.espaceclient.data.dto.compte.MailValidationBody
import com.fendedex.espaceclient.data.dto.compte.RibEditBody
import com.fendedex.espaceclient.data.dto.visio.PhoneNumberDTO
import com.fendedex.espaceclient.model.compte.InformationsAssures
import com.fendedex.espaceclient.model.geocoding.AddressDetails
import config.ConfigObject

/**
 * The insured's contact and bank details, and the configuration lists of the address form. An
 * empty idInsured stands for the logged-in insured.
 */
interface InformationsAssuresRepository {
    /**
     * Sends the phone number; postPhoneValidation takes the same PhoneNumberDTO type.
     */
    suspend fun postPhoneNumber(site: Site, dto: PhoneNumberDTO)

    /**
     * Besides the Site, this and getInformations are the only methods that take idInsured.
     */
    suspend fun postRib(site: Site, idInsured: String, ribBody: RibEditBody)

    suspend fun postAddress(site: Site, addressDetails: AddressDetails)

    suspend fun postPhoneValidation(site: Site, dto: PhoneNumberDTO)

    /**
     * Mail changes take a MailBody, while their validation takes a separate MailValidationBody.
     */
    suspend fun postMailAddress(site: Site, mailBody: MailBody)

    suspend fun postMailValidation(site: Site, mailBody: MailValidationBody)

    /**
     * Returns the full InformationsAssures for the given insured.
     */
    suspend fun getInformations(site: Site, idInsured: String): InformationsAssures

    suspend fun getComplementVoies(site: Site): List<ConfigObject>

    suspend fun getTypeVoies(site: Site): List<ConfigObject>

    suspend fun getCountries(site: Site): List<ConfigObject>

    /**
     * Unlike the other members this is not a suspend function, so it can be called outside a
     * coroutine.
     */
    fun clearInformationsCache()
}
