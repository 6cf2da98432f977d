/*
 * Runs one deferred callback, chosen by an integer opcode fixed at construction, that hands a
 * payload to a subject or to a static helper. The branches deliver camera sessions, completers,
 * surface requests and surfaces, loaded typefaces, fragment transition effects, job completion,
 * Runnable-to-task completion, intents, Lottie animations, live-tracking states and Mapbox
 * callbacks. Casts happen only in run(), so a mismatched pair fails there with ClassCastException.
 * OP_AWAIT_RUNNABLE_CONDITION chains into ActionRunnable by posting its OP_PERIODIC_TASK to the
 * main thread after a random delay.
 */
package app.dispatch

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Surface
import androidx.profileinstaller.ProfileInstallerInitializer
import base.BaseFragment
import camera.SurfaceRequest
import camera.SurfaceRequestWrapper
import camera.SurfaceRequests
import cameraimpl.CameraStateCallback
import com.airbnb.lottie.LottieAnimationView
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.fendedex.espaceclient.app.utils.view.HomeButtonView
import com.mapbox.common.location.BaseLiveTrackingClient
import com.mapbox.common.location.LiveTrackingState
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.renderer.MapboxRenderer
import consumers.Consumer
import fonts.FontUtils
import futures.FutureAdapter
import intents.IntentHandler
import session.CameraSession
import tasks.CompletableTask
import java.util.Random

class ForwardingRunnable(
    val opcode: Int,
    val subject: Any?,
    val payload: Any?
) : Runnable {

    override fun run() {
        when (opcode) {

            // ------------------------- CameraStateCallback -------------------------

            OP_STATE_CALLBACK_ON_CALLBACK -> {
                val stateCallback = subject as CameraStateCallback
                val openedCamera = payload as CameraSession

                stateCallback.handleSession(openedCamera)
            }

            OP_CONDITION_COMPLETER_CALLBACK -> {
                val infoFragment = subject as BaseFragment
                val completer = payload as FutureAdapter.Completer<Unit>

                infoFragment.bindCompleter(completer)
            }

            // ------------------------- [SurfaceRequest] -------------------------

            OP_SURFACE_REQUESTED_CALLBACK -> {
                val callback = subject as SurfaceRequests.Callback
                val surfaceRequest = payload as SurfaceRequest

                callback.onSurfaceRequested(surfaceRequest)
            }
            OP_SURFACE_PROVIDED_CALLBACK -> {
                val callback = subject as Consumer<Any>
                val surface = payload as Surface

                // The consumer receives the SurfaceRequestWrapper, not the bare Surface, which is
                // why it is typed as Consumer<Any>.
                callback.accept(SurfaceRequestWrapper(3, surface))
            }

            // ------------------------- [FontUtils] -------------------------

            OP_FONT_LOADER_CALLBACK -> {
                val request = subject as FontUtils.Callback
                val callback = payload as Typeface

                request.onTypefaceLoaded(callback)
            }

            OP_TRIGGER_COMPLETE_TRANSITION -> {
                val callbackReality = subject as androidx.fragment.app.s0_2
                val effectReality = payload as androidx.fragment.app.s0_2.a_2

                androidx.fragment.app.s0_2.a(callbackReality, effectReality)
            }

            // ------------------------- [ProfileInstaller] -------------------------

            OP_AWAIT_RUNNABLE_CONDITION -> {
                // Only the payload is read; this branch does not use the subject.
                val context = payload as Context

                // From API 28 the main-thread handler comes from the ProfileInstallerInitializer
                // helper; older releases construct a plain Handler on the main looper.
                val mainHandler =
                    if (Build.VERSION.SDK_INT >= 28) ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                    else Handler(Looper.getMainLooper())
                // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the delay below is
                // 5000 to 5999 ms; a draw of 437, for example, gives 5437 ms.
                val random = Random().nextInt(Math.max(1000, 1))
                // The delayed ActionRunnable runs its OP_PERIODIC_TASK branch, which hands the
                // context work to a one-thread background executor.
                mainHandler.postDelayed(ActionRunnable(ActionRunnable.OP_PERIODIC_TASK, context), (5000 + random).toLong())

            }

            OP_FINALIZE_ACTIONS_JOB -> {
                val schedulerService = subject as JobInfoSchedulerService
                val params = payload as JobParameters

                // Passing false tells JobScheduler not to reschedule this job.
                schedulerService.jobFinished(params, false)
            }

            OP_MONITOR_ROUTE -> {
                val selectFuchsiaVoyager = subject as Runnable
                val timer = payload as CompletableTask.Listener

                // When the Runnable finishes normally, the listener's outer task gets a null
                // result. Any Exception becomes the task's failure, while Errors propagate.
                try {
                    selectFuchsiaVoyager.run()
                    (timer as CompletableTask.ListenerImpl).outer.setResult(null)
                } catch (ex: java.lang.Exception) {
                    (timer as CompletableTask.ListenerImpl).outer.setException(ex)
                }
            }

            OP_DISPOSE_SERVICE_ON_CALLBACK -> {
                val voiceCommandService = subject as IntentHandler
                val serviceIntent = payload as Intent

                // The intent goes to the static IntentHandler.handle; the subject is cast but not
                // otherwise used.
                IntentHandler.handle(serviceIntent)
            }

            OP_SET_LOTTIE_ANIMATION -> {
                val homeLoadingBorderView = subject as HomeButtonView
                val content = payload as String

                val animationView = homeLoadingBorderView.binding.animationView as LottieAnimationView
                // Loads the Lottie animation named by the payload from assets before e() is called
                // on the same view.
                animationView.setAnimation(content)
                animationView.e()
            }

            OP_HANDLE_CALLBACK -> {
                val entry = subject as Map.Entry<*, *>
                val status = payload as LiveTrackingState

                BaseLiveTrackingClient.b(entry, status)
            }

            // ------------------------- Mapbox -------------------------

            OP_OBSERVE_EVENT -> GeoJsonSource.b((subject as GeoJsonSource), payload as String)
            else -> MapboxRenderer.a(
                subject as MapView.OnSnapshotReady,
                payload as MapboxRenderer
            )
        }
    }

    companion object {
        const val OP_STATE_CALLBACK_ON_CALLBACK = 0
        const val OP_CONDITION_COMPLETER_CALLBACK = 1
        const val OP_SURFACE_REQUESTED_CALLBACK = 2
        const val OP_SURFACE_PROVIDED_CALLBACK = 3
        const val OP_FONT_LOADER_CALLBACK = 4
        const val OP_TRIGGER_COMPLETE_TRANSITION = 5
        const val OP_AWAIT_RUNNABLE_CONDITION = 6
        const val OP_FINALIZE_ACTIONS_JOB = 7
        const val OP_MONITOR_ROUTE = 8
        const val OP_DISPOSE_SERVICE_ON_CALLBACK = 9
        const val OP_SET_LOTTIE_ANIMATION = 10
        const val OP_HANDLE_CALLBACK = 11
        /**
         * The highest named opcode. 12 sends a String to GeoJsonSource.b, and any unmatched value,
         * whether negative or above 12, takes the final branch, which needs a
         * MapView.OnSnapshotReady and a MapboxRenderer.
         */
        const val OP_OBSERVE_EVENT = 12
    }
}
