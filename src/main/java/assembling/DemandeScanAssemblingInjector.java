package assembling;

import com.fendedex.espaceclient.app.demande.scan.assembling.DemandeScanAssemblingFragment;

/**
 * DemandeScanAssemblingFragmentBase casts its component to this type to inject the fragment.
 */
public interface DemandeScanAssemblingInjector {
    void injectFragment(DemandeScanAssemblingFragment fragment);
}
