package com.geniusscansdk.camera.realtime;

import com.geniusscansdk.core.QuadStreamAnalyzer;

/**
 * Stand-in for the GeniusScan SDK's real-time border detector (the SDK is not served): the
 * listener that ScanFragment reports to.
 */
public final class BorderDetector {
    public interface BorderDetectorListener {
        void onBorderDetectionResult(QuadStreamAnalyzer.Result result);

        void onBorderDetectionFailure(Exception e);
    }
}
