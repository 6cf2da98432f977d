package com.geniusscansdk.core;

/**
 * Stand-in for the GeniusScan SDK's real-time border analysis results (the SDK is not served).
 */
public final class QuadStreamAnalyzer {
    public enum Status {
        NOT_FOUND, OK_BUT_TOO_SMALL, OK_BUT_TOO_NOISY, OK
    }

    public static final class Result {
        public final Status status;

        public Result(Status status) {
            this.status = status;
        }
    }
}
