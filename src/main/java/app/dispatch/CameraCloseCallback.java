/*
 * Turns camera state events into the outcome of one future: a capture result completes it with
 * that result, while the camera closing or a session error fails it. Each handler does nothing
 * when no completer was given.
 */
package app.dispatch;

import app.callbacks.CameraErrors;
import capture.CameraSession;
import core.CameraCaptureResult;
import core.CameraStateCallback;
import core.CaptureErrors;
import futures.FutureAdapter;

public final class CameraCloseCallback extends CameraStateCallback {
    public final FutureAdapter.Completer completer;

    public CameraCloseCallback(FutureAdapter.Completer completer) {
        super();
        this.completer = completer;
    }

    @Override
    public final void onClosed() {
        FutureAdapter.Completer completer = this.completer;
        if (completer != null) {
            // Closing fails the future with a Camera2Error, which callers can tell apart from the
            // GenericError used by onError.
            completer.setException(new CameraErrors.Camera2Error("Camera is closed"));
        }
    }

    @Override
    public final void onCaptureResult(CameraCaptureResult result) {
        FutureAdapter.Completer completer = this.completer;
        if (completer != null) {
            completer.set(result);
        }
    }

    @Override
    public final void onError(CameraSession session) {
        FutureAdapter.Completer completer = this.completer;
        if (completer != null) {
            completer.setException(new CaptureErrors.GenericError());
        }
    }
}
