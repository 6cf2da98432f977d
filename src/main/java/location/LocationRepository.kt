/*
 * Gets the device position from the fused location client and returns latitude and longitude as
 * strings. getCurrentLocation switches to the injected dispatcher, then asks the cache for the
 * location entry. The loader suspends until LocationResultCallback resumes it with the first fix,
 * or until this code resumes it with an exception. The callback reaches back into locationClient
 * to stop updates once it has resumed.
 */
package location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import app.documents.PositionIsNotEnableException
import app.documents.PositionPermissionNotGranted
import cache.CacheManager
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * The same key selects the cache and the entry within it.
 */
private const val LOCATION_CACHE_KEY = "LOCATION_CACHE_KEY"

class LocationRepositoryImpl(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher,
    private val cacheManager: CacheManager,
) :
    LocationDataSource {
    /**
     * Public so LocationResultCallback can remove its own update registration after the first fix.
     */
    val locationClient = LocationServices.getFusedLocationProviderClient(context)

    override suspend fun getCurrentLocation(): Pair<String, String> =
        withContext(dispatcher) {
            Logger.debug("[getCurrentLocation] - START")
            // The cached or loaded value is cast to Location, so the cast throws if the entry
            // holds any other type.
            val cachedLocation =
                cacheManager.getCache(LOCATION_CACHE_KEY).getOrLoad(LOCATION_CACHE_KEY) {
                    // The loader suspends until it is resumed, either with a Location by the
                    // callback or with an exception here.
                    suspendCoroutine { continuation ->
                        val locationManager =
                            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        // The GPS check runs before the permission check, so a disabled GPS is
                        // reported even when permission is also missing.
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            Logger.debug("[getCurrentLocation] - END - GPS is not provided")
                            continuation.resumeWithException(PositionIsNotEnableException)
                            return@suspendCoroutine
                        }
                        // Either fine or coarse location permission is enough to request updates.
                        if (ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // The update interval and the minimum interval are both 1000 ms, and
                            // the request does not wait for an accurate location.
                            val locationRequest =
                                LocationRequest.Builder(1000)
                                    .setWaitForAccurateLocation(false)
                                    .setMinUpdateIntervalMillis(1000)
                                    .build()

                            // The callback gets the continuation so it can resume it, and gets the
                            // repository so it can unregister itself.
                            val callback = LocationResultCallback(continuation, this@LocationRepositoryImpl)

                            // Location results are delivered on the main thread's looper.
                            locationClient.requestLocationUpdates(
                                locationRequest,
                                callback,
                                Looper.getMainLooper()
                            )
                        } else {
                            Logger.debug("[getCurrentLocation] - END - PositionPermissionNotGranted")
                            continuation.resumeWithException(PositionPermissionNotGranted)
                        }
                    }
                } as Location
            Logger.debug("[getCurrentLocation] - END - cachedLocation : $cachedLocation")
            // Each coordinate is written with Double.toString, so 48.8566 becomes "48.8566".
            return@withContext Pair(cachedLocation.latitude.toString(), cachedLocation.longitude.toString())
        }
}
