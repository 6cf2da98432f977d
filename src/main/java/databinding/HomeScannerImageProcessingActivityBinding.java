/*
 * Binds home_scanner_image_processing_activity: four direct views plus two included layouts, each
 * wrapped in its own binding class. inflate creates the tree and calls bind, which checks ids in a
 * fixed order and throws through missing at the first absent one. For each include, bind first
 * checks that the include's view exists. It then hands that view to the nested binding's bind,
 * which does its own lookups within it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;

/** Binding of layout home_scanner_image_processing_activity. */
public final class HomeScannerImageProcessingActivityBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button backButton;
    public final Button recaptureButton;
    public final TextView counterText;
    public final ViewFlipper flipper;
    /**
     * Nested bindings of the two included layouts. Their children are reached through these fields
     * rather than as direct children of this root.
     */
    public final ScannerProcessingIncludeBinding processing;
    public final ScannerCroppingIncludeBinding cropping;

    private HomeScannerImageProcessingActivityBinding(LinearLayout rootView, Button backButton, Button recaptureButton, TextView counterText, ViewFlipper flipper, ScannerProcessingIncludeBinding processing, ScannerCroppingIncludeBinding cropping) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.recaptureButton = recaptureButton;
        this.counterText = counterText;
        this.flipper = flipper;
        this.processing = processing;
        this.cropping = cropping;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomeScannerImageProcessingActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeScannerImageProcessingActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so root is this layout's own top view. parent only
        // supplies layout params here and, if attachToParent is true, must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.home_scanner_image_processing_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order is back, recapture, counter, flipper, processing, then cropping, and the
     * first absent id in that order is the one named.
     */
    public static HomeScannerImageProcessingActivityBinding bind(View rootView) {
        int id;
        id = R.id.backButton;
        Button backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            return missing(rootView, id);
        }
        id = R.id.recaptureButton;
        Button recaptureButton = ViewBindings.findChildViewById(rootView, id);
        if (recaptureButton == null) {
            return missing(rootView, id);
        }
        id = R.id.counterText;
        TextView counterText = ViewBindings.findChildViewById(rootView, id);
        if (counterText == null) {
            return missing(rootView, id);
        }
        id = R.id.flipper;
        ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
        if (flipper == null) {
            return missing(rootView, id);
        }
        id = R.id.processing;
        View processingView = ViewBindings.findChildViewById(rootView, id);
        if (processingView == null) {
            return missing(rootView, id);
        }
        // The processing include is bound before cropping is looked up, so any failure inside it
        // is raised before cropping is checked.
        ScannerProcessingIncludeBinding processing = ScannerProcessingIncludeBinding.bind(processingView);
        id = R.id.cropping;
        View croppingView = ViewBindings.findChildViewById(rootView, id);
        if (croppingView == null) {
            return missing(rootView, id);
        }
        ScannerCroppingIncludeBinding cropping = ScannerCroppingIncludeBinding.bind(croppingView);
        // The cast to LinearLayout comes last, so a root of another type fails with a
        // ClassCastException only once every view has been found.
        return new HomeScannerImageProcessingActivityBinding((LinearLayout) rootView, backButton, recaptureButton, counterText, flipper, processing, cropping);
    }

    /**
     * Returns the binding type only so callers can write return missing(...); it always throws.
     */
    private static HomeScannerImageProcessingActivityBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
