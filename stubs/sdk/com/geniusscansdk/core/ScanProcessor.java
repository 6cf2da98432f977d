/*
 * Crops the image to the bounding box of the quadrangle's fractional corners and writes a JPEG;
 * the SDK warps the quadrangle flat and, when correction is automatic, detects the page rather
 * than taking the whole image.
 */
package com.geniusscansdk.core;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.IOException;

/**
 * Stand-in for the GeniusScan SDK's page processor (the SDK is not served). Processing needs a
 * valid licence; past that check it crops the image to the quadrangle's bounds.
 */
public final class ScanProcessor {
    public ScanProcessor(Context context) {
    }

    public Result process(String sourcePath, String outputPath, Configuration configuration)
            throws LicenseException, IOException, ProcessingException {
        GeniusScanSDK.checkLicense();
        Bitmap source = GeniusScanSDK.decode(sourcePath);
        Quadrangle quadrangle = configuration.perspectiveCorrection.quadrangle;
        if (quadrangle == null) {
            quadrangle = new Quadrangle(new float[]{0f, 0f, 1f, 0f, 1f, 1f, 0f, 1f});
        }
        float left = 1f, top = 1f, right = 0f, bottom = 0f;
        for (int i = 0; i + 1 < quadrangle.corners.length; i += 2) {
            left = Math.min(left, quadrangle.corners[i]);
            right = Math.max(right, quadrangle.corners[i]);
            top = Math.min(top, quadrangle.corners[i + 1]);
            bottom = Math.max(bottom, quadrangle.corners[i + 1]);
        }
        int x = Math.round(left * source.getWidth());
        int y = Math.round(top * source.getHeight());
        int width = Math.max(1, Math.round(right * source.getWidth()) - x);
        int height = Math.max(1, Math.round(bottom * source.getHeight()) - y);
        GeniusScanSDK.write(Bitmap.createBitmap(source, x, y, width, height), outputPath);
        return new Result(quadrangle);
    }

    public static final class Result {
        public final Quadrangle appliedQuadrangle;

        Result(Quadrangle appliedQuadrangle) {
            this.appliedQuadrangle = appliedQuadrangle;
        }
    }

    public static final class Configuration {
        final PerspectiveCorrection perspectiveCorrection;

        /**
         * Curvature correction and enhancement are dropped, unlike the SDK, which applies them.
         */
        public Configuration(PerspectiveCorrection perspectiveCorrection, CurvatureCorrection curvatureCorrection, Enhancement enhancement) {
            this.perspectiveCorrection = perspectiveCorrection;
        }
    }

    public static final class PerspectiveCorrection {
        final Quadrangle quadrangle;

        private PerspectiveCorrection(Quadrangle quadrangle) {
            this.quadrangle = quadrangle;
        }

        public static PerspectiveCorrection withQuadrangle(Quadrangle quadrangle) {
            return new PerspectiveCorrection(quadrangle);
        }

        public static PerspectiveCorrection automatic() {
            return new PerspectiveCorrection(null);
        }
    }

    public static final class CurvatureCorrection {
        public static CurvatureCorrection automatic() {
            return new CurvatureCorrection();
        }
    }

    public static final class Enhancement {
        public static Enhancement withFilter(FilterType filterType) {
            return new Enhancement();
        }
    }
}
