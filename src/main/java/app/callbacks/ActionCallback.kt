/*
 * Adapts several unrelated library callbacks onto one class holding two untyped payloads, first
 * and second, which each override casts to the types it expects. An instance therefore works only
 * through the interface its payloads match, and any other use fails with ClassCastException. The
 * kind code matters only in execute.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.callbacks

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.util.Log
import com.fendedex.espaceclient.app.splash.MaintenanceActivity
import com.fendedex.espaceclient.app.utils.wrapper.FirebaseRemoteConfigWrapper
import com.mapbox.common.location.GoogleLiveTrackingClient
import com.mapbox.common.location.LocationClientStartStopCallback
import androidx.concurrent.futures.CallbackToFutureAdapter as FutureAdapter
import androidx.core.content.ContextCompat
import androidx.core.os.CancellationSignal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped as DroppedEvent
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.atomic.AtomicReference
import scheduling.EventUploader

class ActionCallback(val kind: Int, val first: Any?, val second: Any?) :
    FutureAdapter.Resolver<Any?>,
    CancellationSignal.OnCancelListener,
    SynchronizationGuard.CriticalSection<Any?>,
    OnSuccessListener<Any?>,
    OnCompleteListener<Boolean> {

    /**
     * Publishes the completer through the shared reference so the caller can finish the future
     * later; the returned string only labels the future, e.g. a name of "Preview" gives
     * "Preview-Surface".
     */
    override fun attachCompleter(t: FutureAdapter.Completer<Any?>): String {
        val reference = first as AtomicReference<Any?>
        val name = second as String
        reference.set(t)
        return "$name-Surface"
    }

    /**
     * Runs when the remote config task ends but reads only the flag, not the task's result.
     * NEW_TASK is needed because the context may not be an Activity.
     */
    override fun onComplete(it: Task<Boolean>) {
        val firebaseRemoteConfigWrapper = first as FirebaseRemoteConfigWrapper
        val context = second as Context
        if (firebaseRemoteConfigWrapper.remoteConfig.getBoolean("all_maintenance_activated")) {
            ContextCompat.startActivity(
                context,
                Intent(context, MaintenanceActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                ),
                null
            )
        }
    }

    /**
     * kind 2 loads the batch for the transport context. Any other kind reads second as a map from
     * String key to Int count and records each pair as dropped, e.g. "k" to 3 records 3L with
     * reason INVALID_PAYLOD and key "k", then returns null.
     */
    override fun execute(): Any? {
        val target = first
        val argument = second
        return when (kind) {
            2 -> (target as EventUploader).eventStore.loadBatch(argument as TransportContext)
            else -> {
                val uploader = target as EventUploader
                val map = argument as Map<*, *>
                for (entry: Map.Entry<*, *> in map.entries) {
                    val id = (entry.value as Int).toLong()
                    uploader.metricsStore.recordLogEventDropped(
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
        val finalState = second as androidx.fragment.app.SpecialEffectsController.Operation
        // end() jumps the animator to its final values instead of leaving it midway; level 2 is
        // verbose logging.
        animator.end()
        if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
            Log.v(
                "FragmentManager",
                "Animator from operation $finalState has been canceled."
            )
        }
    }

    override fun onSuccess(result: Any?) {
        val listener = first as LocationClientStartStopCallback
        val callback = second as GoogleLiveTrackingClient
        // The success value is cast to Void?, so only a null result gets through.
        GoogleLiveTrackingClient.d(listener, callback, result as Void?)
    }
}
