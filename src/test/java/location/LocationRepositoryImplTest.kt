/*
 * Checks the order in which getCurrentLocation reports failures. With the GPS provider switched
 * off through the Robolectric shadow, it must fail with PositionIsNotEnableException. Once GPS is
 * on, the missing location permission must surface as PositionPermissionNotGranted.
 */
package location

import android.content.Context
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import app.documents.PositionIsNotEnableException
import app.documents.PositionPermissionNotGranted
import cache.CacheManagerImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationRepositoryImplTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Dispatchers.Unconfined runs the lookup inside the caller's runBlocking.
     */
    private val repository = LocationRepositoryImpl(context, Dispatchers.Unconfined, CacheManagerImpl())

    /**
     * Returns the exception thrown by the lookup, or null if none. assertSame can compare it by
     * identity because both expected errors are used as single objects.
     */
    private fun failure() = runBlocking { runCatching { repository.getCurrentLocation() }.exceptionOrNull() }

    @Test
    fun gpsOffIsReportedBeforeAMissingPermission() {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        assertSame(PositionIsNotEnableException, failure())

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The test never grants the location permission, so once GPS is on this is the failure
        // left.
        assertSame(PositionPermissionNotGranted, failure())
    }
}
