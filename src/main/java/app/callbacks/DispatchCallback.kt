/*
 * Implements several single-method interfaces in one class, with the type code choosing the
 * behavior of readJson and apply; the other methods ignore it.
 */
package app.callbacks

import android.content.Context
import android.database.Cursor
import android.util.JsonReader
import com.google.firebase.FirebaseCommonRegistrar
import com.mapbox.bindgen.Expected
import com.mapbox.common.location.GoogleLiveTrackingClient
import com.mapbox.common.location.LocationError

class DispatchCallback(val type: Int) :
    functions.Handler,
    persistence.EventStore.Listener,
    platform.VersionComponent.Observer,
    report.JsonTransform.Parser,
    events.Callback,
    Expected.Transformer<LocationError, Any?> {

    override fun invoke(y: LocationError): Any? {
        return GoogleLiveTrackingClient.g(y)
    }

    override fun readJson(streamReader: JsonReader): Any? {
        return when (type) {
            5 -> report.JsonTransform.parseEntry(streamReader)
            else -> report.JsonTransform.parseObject(streamReader)
        }
    }

    override fun getInstallerSource(context: Context): String {
        // getInstallerPackageName returns null when the installer is unknown, which maps to an
        // empty string instead of calling FirebaseCommonRegistrar.a.
        val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
        return if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
    }

    override fun onUpdate(eventData: events.Event) {}

    /**
     * type 0 only checks that the value is a Boolean and returns null. type 1 stores the instance
     * on a shared object and returns that object. Any other type returns the first column of the
     * cursor's next row as a Long, or 0L when no row is left.
     */
    override fun apply(s: Any?): Any? {
        return when (type) {
            0 -> {
                s as Boolean
                null
            }
            1 -> {
                val instance = s as CameraInstance
                val provider = androidx.camera.lifecycle.b_2.c
                provider.b = instance
                provider
            }
            else -> {
                val cursor = s as Cursor
                if (cursor.moveToNext()) cursor.getLong(0) else 0L
            }
        }
    }
}
