package app.callbacks

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.util.Log
import com.fendedex.espaceclient.app.splash.MaintenanceActivity
import com.fendedex.espaceclient.app.utils.wrapper.FirebaseRemoteConfigWrapper
import com.mapbox.common.location.GoogleLiveTrackingClient
import com.mapbox.common.location.LocationClientStartStopCallback
import compat.ContextHelper
import futures.FutureAdapter
import java.util.concurrent.atomic.AtomicReference
import metrics.DroppedEvent
import scheduling.EventUploader
import tasks.Task
import transport.TransportContext

/**
 * The value of kind picks the dispatch branch. The first and second fields are cast differently by
 * each callback, so a mismatched pair fails with ClassCastException only when that callback fires.
 */
class ActionCallback(val kind: Int, val first: Any?, val second: Any?) :
    futures.FutureAdapter.SurfaceNamer,
    cancellation.Signal.TaskListener,
    sync.Guard.ResultListener,
    tasks.SuccessListener<Any?>,
    tasks.CancelListener {

    override fun createSurfaceName(t: FutureAdapter.Completer<Any?>): String {
        val reference = first as AtomicReference<Any?>
        val name = second as String
        // The completer is stored in the shared reference before the name is returned. For
        // example, "cam" yields "cam-Surface".
        reference.set(t)
        return "$name-Surface"
    }

    override fun onConfigFetched(it: Task<Any?>) {
        val firebaseRemoteConfigWrapper = first as FirebaseRemoteConfigWrapper
        val context = second as Context
        // Only a true flag redirects to maintenance. Otherwise the fetch result is ignored.
        if (firebaseRemoteConfigWrapper.remoteConfig.getBoolean("all_maintenance_activated")) {
            ContextHelper.Launcher.startActivity(
                context,
                Intent(context, MaintenanceActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                ),
                null
            )
        }
    }

    override fun dispatch(): Any? {
        val target = first
        val argument = second
        return when (kind) {
            // Kind 2 loads stored events for the transport context. Every other kind records drops
            // from the map.
            2 -> (target as EventUploader).eventStore.loadEvents(argument as TransportContext)
            else -> {
                val uploader = target as EventUploader
                val map = argument as Map<*, *>
                for (entry: Map.Entry<*, *> in map.entries) {
                    // Each key must be a String and each value an Int. The value is widened to
                    // Long before it is recorded.
                    val id = (entry.value as Int).toLong()
                    uploader.metricsStore.recordDropped(
                        id,
                        DroppedEvent.Reason.INVALID_PAYLOD,
                        entry.key as String
                    )
                }
                null
            }
        }
    }

    override fun onCancel() {
        val animator = first as Animator
        val finalState = second as androidx.fragment.app.s0_2.b_2
        // The animator is ended before logging, so it settles at its final values instead of
        // stopping midway.
        animator.end()
        if (androidx.fragment.app.z_2.L(2)) {
            Log.v(
                "FragmentManager",
                "Animator from operation $finalState has been canceled."
            )
        }
    }

    override fun onSuccess(result: Any?) {
        val listener = first as LocationClientStartStopCallback
        val callback = second as GoogleLiveTrackingClient
        GoogleLiveTrackingClient.d(listener, callback, result as Void?)
    }
}
