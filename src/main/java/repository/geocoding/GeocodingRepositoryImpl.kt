/*
 * turns free text or a latitude/longitude pair into a list of AddressResult through the
 * searchAddress call of a GeocodingApi, which is fetched from the factory on every lookup. each
 * public method builds its query, runs the call on the injected dispatcher and maps each DTO with
 * the private toAddressResult extension. a ServiceError is rethrown to the caller, while any other
 * throwable becomes an empty list, the same result as a search with no match.
 */
package repository.geocoding

import app.mock.GeocodingApi
import com.fendedex.espaceclient.data.dto.geocoding.AddressResultDto
import com.fendedex.espaceclient.model.geocoding.AddressDetails
import com.fendedex.espaceclient.model.geocoding.AddressResult
import service.error.ServiceError
import app.network.ServiceFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * all three lookups call the same searchAddress endpoint and differ only in which of address,
 * postalCode and commune make up its text.
 */
class GeocodingRepositoryImpl(
    private val bffApiServiceFactory: ServiceFactory<GeocodingApi>,
    private val dispatcher: CoroutineDispatcher
) : GeocodingRepository {

    /**
     * the text joins address, postalCode and commune with single spaces, and a null commune is
     * dropped: "12 rue X", "75001", null gives "12 rue X 75001". empty strings are kept, so an
     * empty address gives " 75001".
     */
    override suspend fun predictNearByAddresses(
        address: String,
        postalCode: String,
        commune: String?
    ): List<AddressResult> {
        // the whole call, mapping included, runs on the injected dispatcher, and its value becomes
        // the method's result.
        return withContext(dispatcher) {
            try {
                // get() is called again on every lookup, so whatever instance the factory hands
                // out at that moment serves the request.
                bffApiServiceFactory.get().searchAddress(
                    listOfNotNull(address, postalCode, commune).joinToString(" "),
                    null,
                    null
                ).map { it.toAddressResult() }
            } catch (e: Throwable) {
                // only ServiceError reaches callers. every other failure is swallowed here, so
                // callers cannot tell it apart from an empty search.
                when (e) {
                    is ServiceError -> throw e
                    else -> emptyList()
                }
            }
        }
    }

    /**
     * the leading null is dropped by listOfNotNull, so the text starts with the postal code:
     * "75001", "Paris" gives "75001 Paris", and "75001", null gives "75001".
     */
    override suspend fun predictStreetName(
        postalCode: String,
        commune: String?
    ): List<AddressResult> {
        return withContext(dispatcher) {
            try {
                bffApiServiceFactory.get().searchAddress(
                    listOfNotNull(null, postalCode, commune).joinToString(" "),
                    null,
                    null
                ).map { it.toAddressResult() }
            } catch (e: Throwable) {
                when (e) {
                    is ServiceError -> throw e
                    else -> emptyList()
                }
            }
        }
    }

    /**
     * both nulls are dropped, so the address string is sent as it is, with no trailing spaces.
     */
    override suspend fun predictAddresses(
        address: String
    ): List<AddressResult> {
        return withContext(dispatcher) {
            try {
                bffApiServiceFactory.get().searchAddress(
                    listOfNotNull(address, null, null).joinToString(" "),
                    null,
                    null
                ).map { it.toAddressResult() }
            } catch (e: Throwable) {
                when (e) {
                    is ServiceError -> throw e
                    else -> emptyList()
                }
            }
        }
    }

    /**
     * the coordinates are passed on as the same strings the caller gave, with no parsing or checks
     * here.
     */
    override suspend fun reverseGeocode(
        latitude: String,
        longitude: String
    ): List<AddressResult> {
        return withContext(dispatcher) {
            try {
                // position lookup: no text, only the coordinates.
                bffApiServiceFactory.get().searchAddress(
                    null,
                    latitude,
                    longitude
                ).map { it.toAddressResult() }
            } catch (e: Throwable) {
                when (e) {
                    is ServiceError -> throw e
                    else -> emptyList()
                }
            }
        }
    }


    /**
     * the top-level fields are copied as they are, every null detail field becomes "" so screens
     * reading AddressDetails get no nulls there, and the last positional argument of
     * AddressDetails is always null.
     */
    private fun AddressResultDto.toAddressResult(): AddressResult {
        return AddressResult(
            adresse = adresse,
            longitude = longitude,
            latitude = latitude,
            probabilite = probabilite,
            details = details.run {
                AddressDetails(
                    pays = pays ?: "",
                    codePostal = codePostal ?: "",
                    commune = commune ?: "",
                    complementAdresse = complementAdresse ?: "",
                    complementDestinataire = complementDestinataire ?: "",
                    complementNumero = complementNumero ?: "",
                    lieuDit = lieuDit ?: "",
                    numero = numero ?: "",
                    typeVoie = typeVoie ?: "",
                    voie = voie ?: "",
                    null
                )
            }
        )
    }
}
