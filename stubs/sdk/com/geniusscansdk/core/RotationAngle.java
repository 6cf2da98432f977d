package com.geniusscansdk.core;

/**
 * Stand-in for the GeniusScan SDK's rotation angles (the SDK is not served), in clockwise degrees.
 */
public enum RotationAngle {
    ROTATION_90_CW(90);

    public final int degrees;

    RotationAngle(int degrees) {
        this.degrees = degrees;
    }
}
