/*
 * Turns each real-time border detection result into a guidance message in the capture fragment's
 * text view. If detection throws, it turns the scan preview off.
 */
package app.capture.hilt

import androidx.annotation.StringRes
import com.geniusscansdk.camera.ScanFragment
import com.geniusscansdk.camera.realtime.BorderDetector
import com.geniusscansdk.core.QuadStreamAnalyzer
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.documentscan.capture.GeniusCaptureFragment

class BorderDetectionListener(
    private val captureFragment: GeniusCaptureFragment,
    private val scanFragment: ScanFragment
) : BorderDetector.BorderDetectorListener {
    override fun onBorderDetectionResult(result: QuadStreamAnalyzer.Result) {
        @StringRes
        val textResult = when (result.status) {
            // Only a fully OK quad shows the trigger message. Too-small and too-noisy quads both
            // show the searching message, and every other status falls back to the default text.
            QuadStreamAnalyzer.Status.OK -> R.string.scanner_detection_status_trigger
            QuadStreamAnalyzer.Status.OK_BUT_TOO_SMALL -> R.string.scanner_detection_status_searching
            QuadStreamAnalyzer.Status.OK_BUT_TOO_NOISY -> R.string.scanner_detection_status_searching
            else -> R.string.scanner_detection_status_default
        }
        captureFragment.binding.guidanceTextView.setText(textResult)
    }

    override fun onBorderDetectionFailure(e: Exception) {
        // Pause preview on failure.
        scanFragment.setPreviewEnabled(false)
    }
}
