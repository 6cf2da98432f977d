/*
 * Turns a capture config into a Camera2 CaptureRequest. buildCaptureRequest maps each deferrable
 * surface of the config to its configured Surface and creates a builder from the config's
 * template. It then copies the Camera2 options through applyConfig and sets JPEG orientation and
 * quality, the targets and the tag. A null device or an empty surface list yields null instead of
 * a request.
 */
package app.dispatch;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import app.callbacks.Logger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import core.CaptureConfig;
import core.Config;
import core.ConfigOptionKey;
import core.DeferrableSurface;
import core.OptionsBundle;
import options.Camera2Config;

public final class CaptureRequests {

    public static void applyConfig(CaptureRequest.Builder builder, Config config) {
        Config storedConfig = OptionsBundle.from(Camera2Config.Camera2ConfigHolder.from(config).config);

        for (Config.ConfigOption option : storedConfig.listOptions()) {
            // Each option's token is cast to a CaptureRequest.Key, and the stored value is set
            // under that key.
            CaptureRequest.Key token = (CaptureRequest.Key) option.getToken();
            try {
                Object value = storedConfig.retrieveOption(option);
                builder.set(token, value);
            } catch (IllegalArgumentException e) {
                Logger.warn("CaptureRequestBuilder",
                        "CaptureRequest.Key is not supported: " + token, null);
            }
        }
    }

    public static CaptureRequest buildCaptureRequest(
            CaptureConfig config,
            CameraDevice device,
            HashMap surfaceMap
    ) throws CameraAccessException {
        if (device == null) {
            return null;
        }

        List<DeferrableSurface> configSurfaces = config.getSurfaces();
        ArrayList<Surface> validSurfaces = new ArrayList<>();

        for (DeferrableSurface deferrableSurface : configSurfaces) {
            Surface surface = (Surface) surfaceMap.get(deferrableSurface);
            // A surface missing from the map fails the whole build with IllegalArgumentException
            // rather than being skipped.
            if (surface == null) {
                throw new IllegalArgumentException("DeferrableSurface not in configuredSurfaceMap");
            }
            validSurfaces.add(surface);
        }

        // Reached only when the config lists no surfaces at all, since a missing one throws above.
        if (validSurfaces.isEmpty()) {
            return null;
        }

        CaptureRequest.Builder builder = device.createCaptureRequest(config.templateType);
        Config storedConfig = config.implementationOptions;

        applyConfig(builder, storedConfig);

        ConfigOptionKey orientationOpt = CaptureConfig.JPEG_ORIENTATION_KEY;
        // Orientation and quality are set after applyConfig, so they win over the same request
        // keys if those were copied there.
        if (storedConfig.containsOption(orientationOpt)) {
            Object value = storedConfig.retrieveOption(orientationOpt);
            builder.set(CaptureRequest.JPEG_ORIENTATION, (Integer) value);
        }

        ConfigOptionKey jpegQualityOpt = CaptureConfig.JPEG_QUALITY_KEY;
        if (storedConfig.containsOption(jpegQualityOpt)) {
            // Quality is stored as an Integer but the request key takes a byte, so it is narrowed:
            // 95 stays 95, while values outside -128..127 wrap.
            builder.set(CaptureRequest.JPEG_QUALITY, ((Integer) storedConfig.retrieveOption(jpegQualityOpt)).byteValue());
        }

        for (Surface surface : validSurfaces) {
            builder.addTarget(surface);
        }

        // The config's tag travels with the request and can be read back from its results through
        // getTag.
        builder.setTag(config.tag);

        return builder.build();
    }
}
