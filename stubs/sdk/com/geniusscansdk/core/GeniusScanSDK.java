package com.geniusscansdk.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the GeniusScan SDK entry point (the SDK is not served). Its licence check stays in
 * force: init refuses every key, so every operation that needs a licence throws LicenseException.
 */
public final class GeniusScanSDK {
    private GeniusScanSDK() {
    }

    public static void init(Context context, String licenseKey) throws LicenseException {
        throw new LicenseException("GeniusScan licence key refused");
    }

    /** Throws for as long as no key was accepted, which is always. */
    static void checkLicense() throws LicenseException {
        throw new LicenseException("GeniusScan SDK used without a valid licence");
    }

    public static void rotateImage(String sourcePath, String destinationPath, RotationAngle angle)
            throws LicenseException, IOException, ProcessingException {
        checkLicense();
        Bitmap source = decode(sourcePath);
        Matrix matrix = new Matrix();
        matrix.postRotate(angle.degrees);
        write(Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true), destinationPath);
    }

    static Bitmap decode(String path) throws ProcessingException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new ProcessingException("Cannot decode " + path);
        }
        return bitmap;
    }

    static void write(Bitmap bitmap, String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
