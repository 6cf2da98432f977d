/*
 * Links the fused location callback to a coroutine. The first non-empty result resumes the
 * suspended caller, and the callback then unregisters itself through the repository's client.
 */
package location

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import logging.Logger

class LocationResultCallback(
    private val continuation: Continuation<Location>,
    private val repository: LocationRepositoryImpl
) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        super.onLocationResult(locationResult)
        val locations = locationResult.locations

        // An empty batch is ignored, which leaves the caller suspended until a later result
        // arrives.
        if (locations.isNotEmpty()) {
            Logger.debug("[getCurrentLocation] - END - onLocationResult : ${locations[0]}")
            continuation.resume(locations[0])
            // Only the first location is needed; stop further updates.
            repository.locationClient.removeLocationUpdates(this)
        }
    }
}
