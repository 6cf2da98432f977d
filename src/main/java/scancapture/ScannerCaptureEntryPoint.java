package scancapture;

/**
 * Interface exposée pour injecter le {@link com.fendedex.espaceclient.app.demande.scan.capture.ScanCaptureFragment}
 */
public interface ScannerCaptureEntryPoint {
    /**
     * Obtained by casting c() in ScannerCaptureBottomSheetBase on first attach; takes no argument.
     */
    void inject();
}
