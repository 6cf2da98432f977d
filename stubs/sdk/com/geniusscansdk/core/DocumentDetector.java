package com.geniusscansdk.core;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the GeniusScan SDK's document detector (the SDK is not served). Detection needs a
 * valid licence; past that check it answers the whole image, corners as fractions of its size.
 */
public final class DocumentDetector {
    private DocumentDetector() {
    }

    public static DocumentDetector create(Context context) throws LicenseException {
        GeniusScanSDK.checkLicense();
        return new DocumentDetector();
    }

    public Quadrangle detectDocument(File image) throws LicenseException, ProcessingException {
        GeniusScanSDK.checkLicense();
        GeniusScanSDK.decode(image.getAbsolutePath());
        return new Quadrangle(new float[]{0f, 0f, 1f, 0f, 1f, 1f, 0f, 1f});
    }
}
