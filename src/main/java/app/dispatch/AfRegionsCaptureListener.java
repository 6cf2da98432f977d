/*
 * Watches capture results until one shows that the camera applied the wanted autofocus mode and
 * metering regions, then completes the owner's pending future once. It reads the AF mode from the
 * result and the AF, AE and AWB regions from the request that produced it. It checks each of them
 * against the expected regions stored on the shared MeteringControl and reports through its
 * boolean return whether they matched.
 */
package app.dispatch;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;

import futures.FutureAdapter;

public final class AfRegionsCaptureListener implements CameraController.CaptureCallbackListener {
    public final MeteringControl owner;
    public final int targetAfMode;

    @Override
    public final boolean checkResult(TotalCaptureResult result) {
        MeteringControl state = owner;
        Integer afMode = result.get(CaptureResult.CONTROL_AF_MODE);
        CaptureRequest request = result.getRequest();
        MeteringRectangle[] afRegions = request.get(CaptureRequest.CONTROL_AF_REGIONS);
        MeteringRectangle[] aeRegions = request.get(CaptureRequest.CONTROL_AE_REGIONS);
        MeteringRectangle[] awbRegions = request.get(CaptureRequest.CONTROL_AWB_REGIONS);

        if (afMode.intValue() == targetAfMode
                && MeteringControl.regionsMatch(afRegions, state.expectedAfRegions)
                && MeteringControl.regionsMatch(aeRegions, state.expectedAeRegions)
                && MeteringControl.regionsMatch(awbRegions, state.expectedAwbRegions)) {
            FutureAdapter.Completer<Void> completer = state.completer;
            if (completer != null) {
                completer.set(null);
                // Clearing the shared completer means a later matching result finds null and does
                // not set the future a second time.
                state.completer = null;
            }
            return true;
        } else {
            // Any mismatch in mode or in one of the three region sets leaves the completer
            // untouched, so a later result can still complete it.
            return false;
        }
    }

    public AfRegionsCaptureListener(MeteringControl owner, int targetAfMode) {
        super();
        this.owner = owner;
        this.targetAfMode = targetAfMode;
    }
}
