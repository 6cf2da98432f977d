/*
 * Runs one deferred action against a single subject, chosen by an integer opcode fixed at
 * construction, so one Runnable class carries camera cleanup, reference-counted closing,
 * hover-event replay, activity recreation, background work, navigation and Mapbox tasks. run()
 * only reads the two constructor values, so an instance can be posted to a handler or executor and
 * run later. Each branch casts the subject to the type it needs, so a subject of the wrong type
 * fails with ClassCastException when run() executes, not at construction. Any opcode without a
 * named branch, such as 7, is treated as a Mapbox Task. ForwardingRunnable posts OP_PERIODIC_TASK
 * after a random delay of five to six seconds.
 */
package app.dispatch

import activity.ActivityRecreator
import activity.CallbacksTokenRunnable
import activity.UnregisterCallbacksRunnable
import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.MotionEvent
import androidx.compose.ui.platform.AndroidComposeView
import camera.ReferenceCounter
import cameraimpl.CameraStateCallback
import com.geniusscansdk.camera.ScanFragmentX
import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceInfoFragment
import com.mapbox.maps.Task
import com.mapbox.maps.plugin.gestures.GesturesPluginImpl
import com.mapbox.maps.renderer.MapboxRenderer
import functions.Invokable
import navigation.DemandeNavigator
import app.documents.DemandeStep
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ActionRunnable(
    val opcode: Int,
    val subject: Any?
) : Runnable {

    override fun run() {
        when (opcode) {

            // ------------------------- CameraStateCallback -------------------------

            OP_DISPOSE_CALLBACK -> {
                (subject as CameraStateCallback).release()
            }

            // ------------------------- [ReferenceCounter] -------------------------

            OP_CLOSE_HOLDER -> {
                val holder = subject as ReferenceCounter

                // The flag, the listener call and the refCount check run under holder.lock as one
                // step for any code that uses the same lock. close() is called here only when
                // refCount is 0, so a count of 2 leaves the holder open with closeRequested set.
                synchronized(holder.lock) {
                    holder.closeRequested = true
                    holder.closeListener.onClose()
                    if (holder.refCount == 0) {
                        holder.close()
                    }
                }
            }

            // ------------------------- [AndroidComposeView] -------------------------

            OP_INVALID_MOTION_EVENT -> {
                val basePluginAdapter = subject as AndroidComposeView
                basePluginAdapter.H0 = false
                // B0 must be non-null, or the !! throws NullPointerException, and it must be a
                // hover-exit event, or an IllegalStateException is thrown; H0 is already false by
                // then.
                val event = basePluginAdapter.B0!!
                if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                basePluginAdapter.I(event)
            }

            OP_EXECUTE_SWAPPABLES -> {
                val function = subject as Invokable

                function.invoke()
            }

            OP_INDEMNITABILITY_CALLBACK -> {
                val activity = subject as Activity

                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    var instanceCreated = true
                    // From API 28 the platform recreate() is enough; older releases try the
                    // ActivityRecreator reflection path.
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        // Below API 28 the activity is relaunched through reflection; recreate() is the fallback
                        val launchedFromHistory = sdkInt == 26 || sdkInt == 27
                        val relaunchMethod = ActivityRecreator.relaunchMethod
                        // Stays false unless the reflective block completes, so a missing method,
                        // a null record or token, or any swallowed Throwable ends in the
                        // recreate() fallback below.
                        instanceCreated = false
                        // API 26 and 27 need relaunchMethod, and every release below 28 needs one
                        // of the two stop methods, or the block is skipped.
                        if ((!launchedFromHistory || relaunchMethod != null) &&
                            (ActivityRecreator.legacyStopMethod != null || ActivityRecreator.stopMethod != null)
                        ) {
                            try {
                                val mActivityClientRecord = ActivityRecreator.clientRecordField[activity]
                                if (mActivityClientRecord != null) {
                                    val token = ActivityRecreator.tokenField[activity]
                                    if (token != null) {
                                        val application = activity.application

                                        val restartedLifecycleCallback = ActivityRecreator.LifecycleCheckCallbacks(activity)
                                        // Registered before the relaunch, with its removal posted
                                        // in finally, so the callback is unregistered even when
                                        // the relaunch throws.
                                        application.registerActivityLifecycleCallbacks(restartedLifecycleCallback)

                                        val handler = ActivityRecreator.mainHandler

                                        handler.post(CallbacksTokenRunnable(restartedLifecycleCallback, mActivityClientRecord))
                                        try {
                                            if (launchedFromHistory)
                                                relaunchMethod!!.invoke(token, mActivityClientRecord, null, null, 0, false, null, null, false, false)
                                            else
                                                activity.recreate()
                                        } finally {
                                            handler.post(UnregisterCallbacksRunnable(application, restartedLifecycleCallback))
                                        }
                                        instanceCreated = true
                                    }
                                }
                            } catch (t: Throwable) {
                            }
                        }
                    }

                    if (!instanceCreated)
                        activity.recreate()
                }
            }

            OP_PERIODIC_TASK -> {
                val context = subject as Context

                // Zero core threads, one worker at most and a 0 ms keep-alive: a worker thread
                // starts for this task and ends as soon as the unbounded queue is empty.
                val navigationCacheThreadPool = ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>())
                navigationCacheThreadPool.execute(androidx.appcompat.widget.t1_2(10, context))
            }

            OP_ON_START -> {
                ScanFragmentX.z(subject as ScanFragmentX)
            }

            // ------------------------- [DemandeArborescenceInfoFragment] -------------------------

            OP_RESTARTING_DOCUMENT_NAVIGATION -> {
                val callback = subject as DemandeArborescenceInfoFragment

                val step = callback.demandeRouter.destinationFor(DemandeStep.STEP_TYPE_SOIN_INFO)
                DemandeNavigator.navigateToStep(callback, step)
            }

            OP_LONG_PRESS_BUILDER -> {
                GesturesPluginImpl.b(subject as GesturesPluginImpl)
            }

            // ------------------------- Mapbox -------------------------

            else -> {
                // Reached by every opcode without its own branch, so the subject must be a Mapbox
                // Task.
                MapboxRenderer.c(subject as Task)
            }
        }
    }

    companion object {
        const val OP_DISPOSE_CALLBACK = 0
        const val OP_CLOSE_HOLDER = 1
        const val OP_INVALID_MOTION_EVENT = 2
        const val OP_EXECUTE_SWAPPABLES = 3
        const val OP_INDEMNITABILITY_CALLBACK = 4
        const val OP_PERIODIC_TASK = 5
        const val OP_ON_START = 6
        const val OP_RESTARTING_DOCUMENT_NAVIGATION = 8
        const val OP_LONG_PRESS_BUILDER = 9
    }
}
