package com.fendedex.espaceclient;

/** Build constants, as the Android build would generate them for this app. */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.fendedex.espaceclient";
}
