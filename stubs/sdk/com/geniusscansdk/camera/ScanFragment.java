/*
 * initializeCamera and takePicture report to a Callback found on the parent fragment, or on the
 * activity when there is no parent; when neither provides one, their reports are dropped. Several
 * setters have empty bodies and change nothing.
 */
package com.geniusscansdk.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.geniusscansdk.camera.realtime.BorderDetector;
import com.geniusscansdk.core.LicenseException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the GeniusScan SDK's camera fragment (the SDK is not served). The camera is a
 * device: this stand-in's camera hands the capture code a plain page image, written as a JPEG to
 * the file given to takePicture. Real-time border detection needs a valid licence, so it reports
 * a LicenseException to the border listener.
 */
public class ScanFragment extends Fragment {
    public interface Callback {
        void onCameraReady();

        void onCameraFailure();

        void onPreviewFrame(byte[] data, int width, int height, int format);

        void onShutterTriggered();

        void onPictureTaken(int orientation, File outputFile);
    }

    public interface CameraCallbackProvider {
        Callback getCameraCallback();
    }

    private boolean realTimeDetectionEnabled;
    private boolean previewEnabled = true;
    private int overlayColor;
    private BorderDetector.BorderDetectorListener borderDetectorListener;
    private View focusIndicator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View preview = new View(inflater.getContext());
        preview.setBackgroundColor(Color.DKGRAY);
        return preview;
    }

    private Callback callback() {
        Object host = getParentFragment() != null ? getParentFragment() : getActivity();
        return host instanceof CameraCallbackProvider ? ((CameraCallbackProvider) host).getCameraCallback() : null;
    }

    public void setOverlayColorResource(int colorRes) {
        overlayColor = ContextCompat.getColor(requireContext(), colorRes);
    }

    public void setPreviewAspectFill(boolean aspectFill) {
    }

    public void setRealTimeDetectionEnabled(boolean enabled) {
        realTimeDetectionEnabled = enabled;
    }

    public void setFocusIndicator(View focusIndicator) {
        this.focusIndicator = focusIndicator;
    }

    public void setAutoTriggerAnimationEnabled(boolean enabled) {
    }

    public void setBorderDetectorListener(BorderDetector.BorderDetectorListener listener) {
        borderDetectorListener = listener;
    }

    public void setPreviewEnabled(boolean enabled) {
        previewEnabled = enabled;
    }

    public boolean isPreviewEnabled() {
        return previewEnabled;
    }

    public void initializeCamera() {
        Callback callback = callback();
        if (callback != null) {
            callback.onCameraReady();
        }
        if (realTimeDetectionEnabled && borderDetectorListener != null) {
            borderDetectorListener.onBorderDetectionFailure(
                    new LicenseException("Real-time border detection needs a valid GeniusScan licence"));
        }
    }

    /** The device's shot: a light page on a darker background, of the overlay's colour when set. */
    public void takePicture(File outputFile) {
        Callback callback = callback();
        Bitmap shot = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        canvas.drawColor(overlayColor != 0 ? overlayColor : Color.GRAY);
        canvas.clipRect(60, 80, 540, 720);
        canvas.drawColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(outputFile)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            if (callback != null) {
                callback.onCameraFailure();
            }
            return;
        }
        if (callback != null) {
            callback.onShutterTriggered();
            callback.onPictureTaken(0, outputFile);
        }
    }
}
