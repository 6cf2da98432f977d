/*
 * Runs one deferred task that takes a target and an argument, chosen by an integer task type fixed
 * at construction. run() casts both values to the types its branch expects, so a mismatched pair
 * fails with ClassCastException only when the task executes. The branches cover camera work (AE
 * precapture requests, capture-result listeners, use-case activation, handler shutdown and image
 * saving), surface release, UI and presenter callbacks, one-time provider delivery, event
 * dispatch, completing a CompletableTask from a Callable, and Mapbox GeoJSON updates. The instance
 * keeps no mutable state of its own; shared state lives in the targets and is guarded by their
 * locks where a branch synchronizes.
 */
package app.dispatch

import android.graphics.SurfaceTexture
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.util.Log
import android.view.Surface
import camera.CameraControl
import camera.HandlerHolder
import camera.ImageSaver
import app.callbacks.Logger
import camera.ManagedExecutor
import camera.Presenter
import camera.UseCase
import cameraimpl.CaptureConfig
import cameraimpl.ConfigOptionKey
import cameraimpl.MutableOptionsBundle
import cameraimpl.OptionsBundle
import cameraimpl.StateObservable
import cameraimpl.UseCaseAttachState
import cameraoptions.Camera2Keys
import com.geniusscansdk.camera.ScanFragmentX
import com.mapbox.maps.extension.style.layers.properties.PropertyValue
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import components.DeferredProvider
import events.Event
import events.EventHandler
import futures.FutureAdapter
import inject.DeferredAction
import inject.ProviderInterface
import scanner.ScanEvent
import tasks.CompletableTask
import java.io.File
import java.io.IOException
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Callable
import java.util.concurrent.RejectedExecutionException

class DispatchRunnable(
    val taskType: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    override fun run() {
        when (taskType) {

            TASK_CAMERA_ARRAY_OPEN -> {
                val camera = target as PddBeneficiaireState
                // The completer may be null, in which case an inactive session is reported to no
                // one.
                val completer = argument as FutureAdapter.Completer<Void>?

                val openCamera = camera.session
                if (!openCamera.isActive) {
                    completer?.setException(CameraControl.Camera2Error("Camera is not active."))
                } else {
                    // Submits a single request that starts the AE precapture sequence
                    val captureConfigBuilder = CaptureConfig.CaptureConfigBuilder()
                    captureConfigBuilder.templateType = CaptureRequest.TEMPLATE_PREVIEW
                    captureConfigBuilder.useRepeatingSurface = true
                    val mutableOptionsBundle = MutableOptionsBundle.create()
                    // The option key is the camera2 capture-request prefix plus the key name, for
                    // example camera2.captureRequest.option.android.control.aePrecaptureTrigger,
                    // and it carries the START value.
                    mutableOptionsBundle.insertOption(
                        ConfigOptionKey(
                            "camera2.captureRequest.option.${CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER.name}",
                            Any::class.java,
                            CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER
                        ),
                        CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START
                    )
                    captureConfigBuilder.addImplementationOptions(Camera2Keys(OptionsBundle.from(mutableOptionsBundle)))
                    // When the session is active the completer is not set in this branch; it is
                    // handed to the capture callback instead.
                    captureConfigBuilder.addCameraCaptureCallback(CameraCloseCallback(completer))
                    openCamera.requestProcessor.submitRequests(listOf(captureConfigBuilder.build()))
                }
            }

            TASK_CALLBACK_REGISTRATION -> {
                val  pendingCallbacks = target as PddBeneficiaireState.PendingCallbacks
                val totalCaptureResult = argument as TotalCaptureResult

                val listeners = pendingCallbacks.listeners as HashSet<PddBeneficiaireState.CaptureCallbackListener>
                val completedListeners = HashSet<PddBeneficiaireState.CaptureCallbackListener>()
                // Listeners that return true are gathered first and removed after the loop,
                // because removing from a HashSet while forEach iterates it throws
                // ConcurrentModificationException. For example, if only B of A, B and C returns
                // true, A and C stay registered.
                listeners.forEach { listener ->
                    if (listener.onCaptureResult(totalCaptureResult)) {
                        completedListeners.add(listener)
                    }
                }
                if (!completedListeners.isEmpty()) {
                    listeners.removeAll(completedListeners)
                }
            }

            TASK_ATTACH_LIFECYCLE_USE_CASE_ARRAY -> {
                val cameraController = target as CameraController
                val baseUseCase = argument as UseCase

                val cameraDebugger = cameraController.attachState
                cameraController.debugLog("Use case $baseUseCase ACTIVE", null)
                try {
                    // Use cases are keyed by name plus hashCode, so "Preview" with hash 12345
                    // gives Preview12345. updateUseCase below rebuilds the same key, so both calls
                    // address one entry.
                    val tag = "${baseUseCase.getName()}${baseUseCase.hashCode()}"
                    val sessionConfig = baseUseCase.sessionConfig
                    val cameraDebugMap = cameraDebugger.attachedUseCases as HashMap<String, UseCaseAttachState.UseCaseEntry>
                    var cameraDebugState = cameraDebugMap[tag]
                    // An entry is created on first activation and reused after that, so a repeated
                    // activation only sets active to true again.
                    if (cameraDebugState == null) {
                        cameraDebugState = UseCaseAttachState.UseCaseEntry(sessionConfig)
                        cameraDebugMap[tag] = cameraDebugState
                    }
                    cameraDebugState.active = true

                    cameraDebugger.updateUseCase("${baseUseCase.getName()}${baseUseCase.hashCode()}", baseUseCase.sessionConfig)
                    cameraController.updateCaptureSession()
                } catch (e: NullPointerException) {
                    cameraController.debugLog("Failed to set already detached use case active", null)
                }
            }

            TASK_RELEASE_RESULT_AND_TEXTURE -> {
                val surface = target as Surface
                val surfaceTexture = argument as SurfaceTexture

                surface.release()
                surfaceTexture.release()
            }

            TASK_ACTION_ON_CLICK_OPTION -> {
                val adapter = target as ProfessionalAdapter
                val professionalBinding = argument as ProfessionalBinding

                adapter.delegate.forward(professionalBinding)
            }

            TASK_OBSERVE_INTERNAL_RX_JAVA -> {
                val scheduledDirectTask = target as Presenter
                val presenterCallback = argument as StateObservable.PresenterCallback

                presenterCallback.onUpdate(scheduledDirectTask)
            }
            TASK_CLOSE_HANDLER -> {
                val handler = target as HandlerHolder
                val completer = argument as FutureAdapter.Completer<Unit>

                val handlerThread = handler.handlerThread
                // With no handler thread nothing is shut down; the completer is set either way.
                if (handlerThread != null) {
                    val executor = handler.executor
                    // Only a ManagedExecutor is shut down. The isShutdown check and shutdown()
                    // share executor.lock so they act as one step, and the handler thread is quit
                    // only after that.
                    if (executor is ManagedExecutor) {
                        synchronized(executor.lock) {
                            if (!executor.delegate.isShutdown) {
                                executor.delegate.shutdown()
                            }
                        }
                    }
                    handlerThread.quit()
                }
                completer.set(null)
            }
            TASK_SAVE_IMAGE -> {
                val imageSaver = target as ImageSaver
                val tempFile = argument as File

                // errorCode starts as FILE_IO_FAILED and is cleared only on a successful path, so
                // every other exit reports an error.
                var errorCode: ImageSaver.ErrorCode? = ImageSaver.ErrorCode.FILE_IO_FAILED
                var errorMessage: String? = null
                var exception: Exception? = null

                try {
                    // With an output file set, any existing file at that path is deleted and the
                    // temp file is renamed onto it; if renameTo returns false, FILE_IO_FAILED
                    // stays with a rename message. With no output file the save counts as a
                    // success and nothing is moved.
                    val alternateLocation = imageSaver.outputOptions.file != null
                    if (alternateLocation) {
                        val outputFile = imageSaver.outputOptions.file!!
                        if (outputFile.exists()) {
                            outputFile.delete()
                        }
                        if (!tempFile.renameTo(outputFile)) {
                            errorMessage = "Failed to rename file."
                        } else {
                            errorCode = null
                        }
                    } else {
                        errorCode = null
                    }
                } catch (exc: IOException) {
                    errorMessage = "Failed to write destination file."
                    exception = exc
                } catch (exc: java.lang.IllegalArgumentException) {
                    errorMessage = "Failed to write destination file."
                    exception = exc
                } finally {
                    // Runs on every path. After a successful rename the temp path no longer
                    // exists, so this delete has no effect.
                    tempFile.delete()
                }

                // Send callbacks with the result of the write operation.

                if (errorCode != null) {
                    imageSaver.postError(errorCode, errorMessage, exception)
                } else {
                    try {
                        // Success is reported through imageSaver's callback executor. If that
                        // executor rejects the task, the callback is skipped with a warning and no
                        // error is posted.
                        imageSaver.callbackExecutor.execute(CallbackRunnable(4, imageSaver, null))
                    } catch (e: RejectedExecutionException) {
                        Logger.warn(
                            "ImageSaver",
                            "Application executor rejected executing OnImageSavedCallback.onImageSaved callback. Skipping.",
                            null
                        )
                    }
                }
            }
            TASK_TRIGGER_UI -> {
                val effectsInfo = target as androidx.fragment.app.f_2.c_2
                val operationInfo = argument as androidx.fragment.app.s0_2.b_2

                effectsInfo.a()
                if (androidx.fragment.app.z_2.L(2)) {
                    Log.v("FragmentManager", "Transition for operation $operationInfo has completed")
                }
            }
            TASK_MODE_90DEGREE -> {
                 ScanFragmentX.y(target as ScanFragmentX, argument as ScanEvent)
            }
            TASK_TRANSFORM_ID_DOCUMENT -> {
                val deferredProvider = target as DeferredProvider
                val provider = argument as ProviderInterface

                var deferredAction: DeferredAction.ProviderHandler? = null
                // provide() is allowed only once. Any delegate other than EMPTY_PROVIDER throws
                // IllegalStateException, and this check runs before the lock is taken.
                if (deferredProvider.delegate !== DeferredProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Taking the pending handler, clearing it and installing the provider happen as
                // one step under the provider's monitor.
                synchronized(deferredProvider) {
                    deferredAction = deferredProvider.pendingHandler
                    deferredProvider.pendingHandler = null
                    deferredProvider.delegate = provider
                }
                // onProvided runs after the lock is released. The !! needs a pending handler to
                // exist; without one, NullPointerException is thrown after the delegate has
                // already been set.
                deferredAction!!.onProvided(provider)
            }

            TASK_EXECUTE_COMMAND_ASYNC -> {
                // Only the entry's key is used, as the EventHandler for the event; the value is
                // ignored.
                val jobItem = target as Map.Entry<*, *>
                val jobResult = argument as Event

                (jobItem.key as EventHandler).handle(jobResult)
            }

            TASK_GET_AVAILABLE_SERVICE_FROM_REN -> {
                val callable = target as Callable<*>
                val callback = argument as CompletableTask.Listener

                // The listener is cast to ListenerImpl to reach its outer task. The callable's
                // value, or any Exception it throws, completes that task, while Errors propagate
                // to the running thread.
                try {
                    (callback as CompletableTask.ListenerImpl).outer.setResult(callable.call())
                } catch (ex: Exception) {
                    (callback as CompletableTask.ListenerImpl).outer.setException(ex)
                }
            }

            // ------------------------- Mapbox -------------------------

            TASK_SAMPLE_VALUE -> GeoJsonSource.e(target as GeoJsonSource, argument as PropertyValue<*>)
            else -> GeoJsonSource.f(target as GeoJsonSource, argument as String)
        }
    }

    companion object {

        const val TASK_CAMERA_ARRAY_OPEN = 0
        const val TASK_CALLBACK_REGISTRATION = 1
        const val TASK_ATTACH_LIFECYCLE_USE_CASE_ARRAY = 2
        const val TASK_RELEASE_RESULT_AND_TEXTURE = 3
        const val TASK_ACTION_ON_CLICK_OPTION = 4
        const val TASK_OBSERVE_INTERNAL_RX_JAVA = 5
        const val TASK_CLOSE_HANDLER = 6
        const val TASK_SAVE_IMAGE = 7
        const val TASK_TRIGGER_UI = 8
        const val TASK_MODE_90DEGREE = 9
        const val TASK_TRANSFORM_ID_DOCUMENT = 10
        const val TASK_EXECUTE_COMMAND_ASYNC = 11
        const val TASK_GET_AVAILABLE_SERVICE_FROM_REN = 12

        // ------------------------- Mapbox -------------------------

        const val TASK_SAMPLE_VALUE = 13
    }
}
