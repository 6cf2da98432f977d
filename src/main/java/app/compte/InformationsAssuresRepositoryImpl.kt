/*
 * Serves a site's insured-account data through a ClientApi from the service factory, keeping reads
 * in named caches from the cache manager. Reads of insured information, street complements, street
 * types and countries each go through getOrLoad with a loader that calls the API, then maps or
 * parses the reply. Writes pick a request body or endpoint and send it. The only cache the writes
 * touch is the insured-information one, through clearInformationsCache.
 */
package app.compte

import cache.CacheManager
import config.ConfigObject
import app.documents.Site
import app.mock.ClientApi
import app.network.ServiceFactory
import util.HashCombiner
import com.google.gson.Gson
import com.fendedex.espaceclient.data.dto.compte.MailBody
import com.fendedex.espaceclient.data.dto.compte.MailValidationBody
import com.fendedex.espaceclient.data.dto.compte.RibEditBody
import com.fendedex.espaceclient.data.dto.geocoding.AddressDetailsDto
import com.fendedex.espaceclient.data.dto.visio.PhoneNumberDTO
import com.fendedex.espaceclient.model.compte.InformationsAssures
import com.fendedex.espaceclient.model.geocoding.AddressDetails

/**
 * Writes go straight to the API; postRib, postAddress, postPhoneValidation and postMailValidation first clear the
 * cached insured information so the next getInformations reloads it.
 */
class InformationsAssuresRepositoryImpl(
    private val apiServiceFactory: ServiceFactory<ClientApi>,
    private val cacheManager: CacheManager,
    private val responseMapper: InformationsAssuresMapper,
) : InformationsAssuresRepository {

    /**
     * Reads the JSON as a flat string-to-string object and turns each key/value pair into a
     * ConfigObject. The map is a HashMap, so the resulting order is unspecified, which is why
     * callers sort the list or prepend to it.
     */
    private fun parseEntries(json: String): ArrayList<ConfigObject> {
        val map = Gson().fromJson(json, HashMap<String, String>().javaClass)
        return ArrayList(map.entries.map { entry -> ConfigObject(entry.key, entry.value) })
    }

    override suspend fun postPhoneNumber(site: Site, dto: PhoneNumberDTO) {

        apiServiceFactory.get().postPhoneRequest(site.label, dto)

    }

    override suspend fun postRib(site: Site, idInsured: String, ribBody: RibEditBody) {
        // The cache is cleared before the request, so it is already gone even if the call below
        // throws.
        clearInformationsCache()
        // An empty idInsured sends the RIB without an insured id, and any other value sends it for
        // that insured.
        if (idInsured.isEmpty())
            apiServiceFactory.get().postRib(site.label, ribBody)
        else
            apiServiceFactory.get().updateBeneficiaryPhoneNumber(site.label, idInsured, ribBody)
    }

    override suspend fun postAddress(site: Site, addressDetails: AddressDetails) {
        clearInformationsCache()
        // Only the exact code "FR" keeps the domestic fields and nulls the three foreign lines.
        // Any other code, such as "fr" or "", sends pays plus the foreign lines and nulls
        // everything else, including the validity start date.
        val address = if (addressDetails.pays == "FR") {
            AddressDetailsDto(
                pays = addressDetails.pays,
                codePostal = addressDetails.codePostal,
                commune = addressDetails.commune,
                complementAdresse = addressDetails.complementAdresse,
                complementDestinataire = addressDetails.complementDestinataire,
                complementNumero = addressDetails.complementNumero,
                lieuDit = addressDetails.lieuDit,
                numero = addressDetails.numero,
                typeVoie = addressDetails.typeVoie,
                voie = addressDetails.voie,
                dateDebutValiditeAdresse = addressDetails.dateDebutValiditeAdresse,
                adresseEtranger1 = null,
                adresseEtranger2 = null,
                adresseEtranger3 = null,
            )
        } else {
            AddressDetailsDto(
                pays = addressDetails.pays,
                codePostal = null,
                commune = null,
                complementAdresse = null,
                complementDestinataire = null,
                complementNumero = null,
                lieuDit = null,
                numero = null,
                typeVoie = null,
                voie = null,
                dateDebutValiditeAdresse = null,
                adresseEtranger1 = addressDetails.addresseEtranger1,
                adresseEtranger2 = addressDetails.addresseEtranger2,
                adresseEtranger3 = addressDetails.addresseEtranger3,
            )
        }
        apiServiceFactory.get().postAddressNumber(site.label, address)
    }

    override suspend fun postPhoneValidation(site: Site, dto: PhoneNumberDTO) {
        clearInformationsCache()
        apiServiceFactory.get().postPhoneNumber(site.label, dto)
    }

    override suspend fun postMailAddress(site: Site, mailBody: MailBody) {
        apiServiceFactory.get().postBankCard(site.label, mailBody)
    }

    override suspend fun postMailValidation(site: Site, mailBody: MailValidationBody) {
        clearInformationsCache()

        apiServiceFactory.get().postEmail(site.label, mailBody)
    }

    override suspend fun getInformations(site: Site, idInsured: String): InformationsAssures {
        // Keys combine the cache name with idInsured, so each insured gets its own entry in the
        // one "infos_assures" cache, and so does the empty id.
        return cacheManager.getCache(INFOS_ASSURES)
            .getOrLoad(
                HashCombiner.combine(INFOS_ASSURES, idInsured),
                loader = {
                    val api = apiServiceFactory.get()
                    val data = when {
                        // An empty idInsured calls the endpoint that takes only the site label;
                        // otherwise the id is sent too. Either reply goes through the mapper.
                        idInsured.isEmpty() -> api.stopPollingForProgress(site.label)
                        else -> api.showCreatedDateInDemandList(site.label, idInsured)
                    }
                    responseMapper.toInformationsAssures(data)
                },
            )
    }

    override suspend fun getComplementVoies(site: Site): List<ConfigObject> {
        // The key is the cache name alone, without the site, so this cache holds a single list
        // whatever site is passed.
        return cacheManager.getCache(COMPLEMENT_VOIE_CACHE)
            .getOrLoad(
                COMPLEMENT_VOIE_CACHE,
                loader = {
                    val data = apiServiceFactory.get().getToke(site.label)
                    val retour = parseEntries(data.toString()).toMutableList()
                    retour.add(0, ConfigObject("", ""))
                    retour
                },
            )
    }

    override suspend fun getTypeVoies(site: Site): List<ConfigObject> {
        return cacheManager.getCache(VOIE_CACHE)
            .getOrLoad(
                VOIE_CACHE,
                loader = {
                    val data = apiServiceFactory.get().getIsLoggedToRizziwi(site.label)
                    val retour = parseEntries(data.toString()).toMutableList()
                    retour.add(0, ConfigObject("", ""))
                    retour
                },
            )
    }

    override suspend fun getCountries(site: Site): List<ConfigObject> {
        return cacheManager.getCache(COUNTRY_CACHE)
            .getOrLoad(
                COUNTRY_CACHE,
                loader = {
                    val data = apiServiceFactory.get().getCountry(site.label)
                    val sortedValues = parseEntries(data.toString()).sortedBy { it.label }
                    val firstPosition = arrayListOf<ConfigObject>()
                    val secondPosition = arrayListOf<ConfigObject>()
                    sortedValues.forEach {
                        // Countries are sorted by label, then every "FR" entry moves to the end.
                        // For example, Espagne, France(FR), Italie comes out as Espagne, Italie,
                        // France. The sort is stable, so equal labels keep their parsed order.
                        when (it.code) {
                            "FR" -> firstPosition.add(it)
                            else -> secondPosition.add(it)
                        }
                    }
                    secondPosition + firstPosition
                },
            )
    }

    override fun clearInformationsCache() {
        // Clears the whole cache rather than one key, so every insured's entry is dropped at once.
        cacheManager.clear(INFOS_ASSURES)
    }

    /**
     * INFOS_ASSURES names a cache and also prefixes its keys, while each of the other three is
     * both the cache name and its only key.
     */
    companion object {
        private const val INFOS_ASSURES = "infos_assures"
        private const val COMPLEMENT_VOIE_CACHE = "complement_voie_cache"
        private const val VOIE_CACHE = "voie_cache"
        private const val COUNTRY_CACHE = "country_cache"
    }
}
