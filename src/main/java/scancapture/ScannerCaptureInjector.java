/*
 * Declares injection of a ScannerCaptureFragment passed as the argument.
 */
package scancapture;

import com.fendedex.espaceclient.app.demande.scan.capture.ScannerCaptureFragment;

public interface ScannerCaptureInjector {
    void injectFragment(ScannerCaptureFragment scannerCaptureFragment);
}
