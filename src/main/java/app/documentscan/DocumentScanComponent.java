/*
 * Declares the injector that fills a ScanActivity's dependencies.
 */
package app.documentscan;

import com.fendedex.espaceclient.app.documentscan.ScanActivity;

public interface DocumentScanComponent {
    void inject(ScanActivity scanActivity);
}
