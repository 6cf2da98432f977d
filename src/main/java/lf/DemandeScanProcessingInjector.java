package lf;

import com.fendedex.espaceclient.app.demande.scan.processing.DemandeScanProcessingFragment;

/**
 * DemandeScanProcessingFragmentBase casts its component to this type to inject the fragment.
 */
public interface DemandeScanProcessingInjector {
    void injectFragment(DemandeScanProcessingFragment fragment);
}
