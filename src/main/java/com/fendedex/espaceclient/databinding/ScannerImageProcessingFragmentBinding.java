/*
 * Binds the scanner's image processing layout: the back and recapture buttons and the view
 * flipper. inflate builds the tree and passes it to bind. bind checks the three views in that
 * order and hands the first missing one to missing, which throws. Otherwise the root is cast to
 * LinearLayout and wrapped with the three views.
 */
package com.fendedex.espaceclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;

/** Binding of layout scanner_image_processing_fragment. */
public final class ScannerImageProcessingFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button backButton;
    public final Button recaptureButton;
    public final ViewFlipper imageProcessingViewFlipper;

    private ScannerImageProcessingFragmentBinding(LinearLayout rootView, Button backButton, Button recaptureButton, ViewFlipper imageProcessingViewFlipper) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.recaptureButton = recaptureButton;
        this.imageProcessingViewFlipper = imageProcessingViewFlipper;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ScannerImageProcessingFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params to the inflater. When attachToParent is true, addView
     * attaches the root and needs a non-null parent.
     */
    public static ScannerImageProcessingFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scanner_image_processing_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches the views under rootView, not rootView itself. A null at any step
     * returns at once, so later views are never looked up. The final cast throws
     * ClassCastException if the root is not a LinearLayout.
     */
    public static ScannerImageProcessingFragmentBinding bind(View rootView) {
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
        id = R.id.imageProcessingViewFlipper;
        ViewFlipper imageProcessingViewFlipper = ViewBindings.findChildViewById(rootView, id);
        if (imageProcessingViewFlipper == null) {
            return missing(rootView, id);
        }
        return new ScannerImageProcessingFragmentBinding((LinearLayout) rootView, backButton, recaptureButton, imageProcessingViewFlipper);
    }

    /**
     * Declared to return the binding so that bind can write return missing(...), but it throws
     * every time. The NullPointerException message carries the resource name of id, for example
     * ending in id/recaptureButton when only that button is absent.
     */
    private static ScannerImageProcessingFragmentBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
