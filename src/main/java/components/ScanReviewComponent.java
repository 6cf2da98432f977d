package components;

import com.fendedex.espaceclient.app.demande.scan.review.DemandeScanReviewFragment;

/**
 * DemandeScanReviewFragmentBase casts its component to this type to inject the fragment.
 */
public interface ScanReviewComponent {
    void inject(DemandeScanReviewFragment fragment);
}
