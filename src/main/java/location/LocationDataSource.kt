/*
 * Contract for getting the device's current position as a latitude and longitude string pair.
 */
package location

interface LocationDataSource {
    suspend fun getCurrentLocation(): Pair<String, String>
}
