/*
 * Injection entry point that ScanProcessingHiltBase casts its component to.
 */
package app.scan;

import com.fendedex.espaceclient.app.documentscan.process.ScanProcessingFragment;

public interface ScanProcessingInjector {
    void inject(ScanProcessingFragment fragment);
}
