package com.geniusscansdk.core;

/**
 * Stand-in for the GeniusScan SDK's licence error (the SDK is not served): thrown by
 * GeniusScanSDK.init for every key, and by every operation that needs a valid licence.
 */
public class LicenseException extends Exception {
    public LicenseException(String message) {
        super(message);
    }
}
