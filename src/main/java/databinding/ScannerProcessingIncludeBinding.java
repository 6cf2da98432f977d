/*
 * Binds scanner_processing_include: the processed image, the rotate and reinit-cropping buttons,
 * and the validate button's ViewFlipper. inflate passes the new root to bind, which checks the
 * five views one after another. The first absent id goes to missing, which throws a
 * NullPointerException with its resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;

/** Binding of layout scanner_processing_include. */
public final class ScannerProcessingIncludeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView processingImageView;
    public final Button rotateButton;
    public final Button reinitCroppingButton;
    public final ViewFlipper validateImageButtonViewFlipper;
    /**
     * Looked up from the root like every other view, not from validateImageButtonViewFlipper.
     */
    public final Button validateImageButton;

    private ScannerProcessingIncludeBinding(LinearLayout rootView, ImageView processingImageView, Button rotateButton, Button reinitCroppingButton, ViewFlipper validateImageButtonViewFlipper, Button validateImageButton) {
        this.rootView = rootView;
        this.processingImageView = processingImageView;
        this.rotateButton = rotateButton;
        this.reinitCroppingButton = reinitCroppingButton;
        this.validateImageButtonViewFlipper = validateImageButtonViewFlipper;
        this.validateImageButton = validateImageButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ScannerProcessingIncludeBinding inflate(LayoutInflater inflater) {
        // With no parent, the root keeps no parent layout params and stays detached until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    public static ScannerProcessingIncludeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; a null parent with attachToParent true fails
        // at addView.
        View root = inflater.inflate(R.layout.scanner_processing_include, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScannerProcessingIncludeBinding bind(View rootView) {
        int id;
        id = R.id.processingImageView;
        ImageView processingImageView = ViewBindings.findChildViewById(rootView, id);
        if (processingImageView == null) {
            // Never returns normally: missing throws, and its return type only makes this a valid
            // return statement.
            return missing(rootView, id);
        }
        id = R.id.rotateButton;
        Button rotateButton = ViewBindings.findChildViewById(rootView, id);
        if (rotateButton == null) {
            return missing(rootView, id);
        }
        id = R.id.reinitCroppingButton;
        Button reinitCroppingButton = ViewBindings.findChildViewById(rootView, id);
        if (reinitCroppingButton == null) {
            return missing(rootView, id);
        }
        id = R.id.validateImageButtonViewFlipper;
        ViewFlipper validateImageButtonViewFlipper = ViewBindings.findChildViewById(rootView, id);
        if (validateImageButtonViewFlipper == null) {
            return missing(rootView, id);
        }
        id = R.id.validateImageButton;
        // This is checked last, so a layout that lacks both the flipper and this button reports
        // the flipper.
        Button validateImageButton = ViewBindings.findChildViewById(rootView, id);
        if (validateImageButton == null) {
            return missing(rootView, id);
        }
        // The root is cast to LinearLayout, which throws ClassCastException for any other root
        // type.
        return new ScannerProcessingIncludeBinding((LinearLayout) rootView, processingImageView, rotateButton, reinitCroppingButton, validateImageButtonViewFlipper, validateImageButton);
    }

    /**
     * Typed to return the binding so each failure branch in bind can return it, yet every call
     * throws.
     */
    private static ScannerProcessingIncludeBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
