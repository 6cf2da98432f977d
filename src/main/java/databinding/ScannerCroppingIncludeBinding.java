/*
 * Binds scanner_cropping_include. The inflate overloads build the tree and call bind, which looks
 * up the cropping image, the magnifier and the validate button in that order. A failed lookup goes
 * to missing with the id just tried, so the exception names the first absent view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;
import com.geniusscansdk.ui.BorderDetectionImageView;
import com.geniusscansdk.ui.MagnifierView;

/** Binding of layout scanner_cropping_include. */
public final class ScannerCroppingIncludeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final BorderDetectionImageView croppingImageView;
    public final MagnifierView magnifierView;
    public final Button validateCroppingButton;

    private ScannerCroppingIncludeBinding(LinearLayout rootView, BorderDetectionImageView croppingImageView, MagnifierView magnifierView, Button validateCroppingButton) {
        this.rootView = rootView;
        this.croppingImageView = croppingImageView;
        this.magnifierView = magnifierView;
        this.validateCroppingButton = validateCroppingButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ScannerCroppingIncludeBinding inflate(LayoutInflater inflater) {
        // Null parent and no attach: the root gets no parent layout params, and the caller must
        // place it.
        return inflate(inflater, null, false);
    }

    public static ScannerCroppingIncludeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; if attachToParent is true with a null parent,
        // addView throws.
        View root = inflater.inflate(R.layout.scanner_cropping_include, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScannerCroppingIncludeBinding bind(View rootView) {
        int id;
        id = R.id.croppingImageView;
        BorderDetectionImageView croppingImageView = ViewBindings.findChildViewById(rootView, id);
        if (croppingImageView == null) {
            // missing always throws; its return type only lets this branch be written as a return,
            // so bind stops here.
            return missing(rootView, id);
        }
        id = R.id.magnifierView;
        MagnifierView magnifierView = ViewBindings.findChildViewById(rootView, id);
        if (magnifierView == null) {
            return missing(rootView, id);
        }
        id = R.id.validateCroppingButton;
        Button validateCroppingButton = ViewBindings.findChildViewById(rootView, id);
        if (validateCroppingButton == null) {
            return missing(rootView, id);
        }
        // This is reached only when all three lookups found a view. The root must be a
        // LinearLayout, or the cast throws.
        return new ScannerCroppingIncludeBinding((LinearLayout) rootView, croppingImageView, magnifierView, validateCroppingButton);
    }

    private static ScannerCroppingIncludeBinding missing(View rootView, int id) {
        // getResourceName gives the full package:type/entry form of the id, so the message shows
        // which layout entry is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
