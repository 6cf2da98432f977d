/*
 * Each detection result status picks one guidance string, which is written into the capture
 * fragment's binding. A detection error switches off the scan fragment's preview, and nothing in
 * this listener turns it back on.
 */
package scancapture

import androidx.annotation.StringRes
import com.geniusscansdk.camera.ScanFragment
import com.geniusscansdk.camera.realtime.BorderDetector
import com.geniusscansdk.core.QuadStreamAnalyzer
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.demande.scan.capture.ScannerCaptureFragment

/**
 * Shows the border detection status on the request capture screen and pauses the preview when
 * detection fails.
 */
class ScannerBorderListener(
    private val captureFragment: ScannerCaptureFragment,
    private val scanFragment: ScanFragment
) : BorderDetector.BorderDetectorListener {
    override fun onBorderDetectionResult(result: QuadStreamAnalyzer.Result) {
        @StringRes
        val textResult = when (result.status) {
            QuadStreamAnalyzer.Status.OK -> R.string.scanner_detection_status_trigger
            QuadStreamAnalyzer.Status.OK_BUT_TOO_SMALL -> R.string.scanner_detection_status_searching
            QuadStreamAnalyzer.Status.OK_BUT_TOO_NOISY -> R.string.scanner_detection_status_searching
            else -> R.string.scanner_detection_status_default
        }
        // Does nothing when the capture fragment has no binding or no guidance view.
        captureFragment.binding?.guidanceTextView?.setText(textResult)
    }

    override fun onBorderDetectionFailure(e: Exception) {
        scanFragment.setPreviewEnabled(false)
    }
}
