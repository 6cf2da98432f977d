/*
 * Zoom control that reports the device's zoom-ratio range and writes the current ratio directly
 * into capture requests as CONTROL_ZOOM_RATIO. The range is read once from the camera
 * characteristics at construction, and the crop region returned is the full active sensor array.
 */
package app.dispatch;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Range;

import camera2.Camera2Keys;
import compat.CameraCharacteristicsCompat;

public final class Camera2ZoomControl implements ZoomManager.ZoomControl {
    public final CameraCharacteristicsCompat characteristics;
    public final Range<Float> zoomRatioRange;
    /**
     * Starts at 1.0, meaning no zoom; reset restores this value, and it is what applyTo writes
     * into each request.
     */
    public float zoomRatio = 1.0F;

    @Override
    public void onCaptureResult(TotalCaptureResult result) {
    }

    @Override
    public void reset() {
        zoomRatio = 1.0F;
    }

    @Override
    public float getMinZoomRatio() {
        return zoomRatioRange.getLower().floatValue();
    }

    @Override
    public float getMaxZoomRatio() {
        return zoomRatioRange.getUpper().floatValue();
    }

    @Override
    public Rect getCropRegion() {
        Rect result = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        // getClass throws NullPointerException when the characteristics lack the active array
        // size, so callers never receive null here.
        result.getClass();
        return result;
    }

    @Override
    public void applyTo(Camera2Keys.CaptureRequestOptions options) {
        options.setCaptureRequestOption(CaptureRequest.CONTROL_ZOOM_RATIO, zoomRatio);
    }

    public Camera2ZoomControl(CameraCharacteristicsCompat characteristics) {
        super();
        this.characteristics = characteristics;
        this.zoomRatioRange = characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
    }
}
