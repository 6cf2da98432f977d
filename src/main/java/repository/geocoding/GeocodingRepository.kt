/*
 * Declares suspending address lookups: by free text, by street within a postal code and optional
 * commune, and in reverse from coordinates given as strings. Each lookup returns a list of
 * AddressResult.
 */
package repository.geocoding

import com.fendedex.espaceclient.model.geocoding.AddressResult

/**
 * Address suggestions from the geocoding service.
 */
interface GeocodingRepository {
    suspend fun predictNearByAddresses(address: String, postalCode: String, commune: String?): List<AddressResult>

    suspend fun predictStreetName(postalCode: String, commune: String?): List<AddressResult>

    suspend fun predictAddresses(address: String): List<AddressResult>

    suspend fun reverseGeocode(latitude: String, longitude: String): List<AddressResult>
}
