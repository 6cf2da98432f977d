/*
 * Wraps the demande_scan_assembling_max_layout layout, whose only required child is
 * assemblingMaxContinueButton. It is used on its own through inflate, and also by
 * DemandeScanAssemblingActivityBinding, which calls bind on the included view it finds in its own
 * layout.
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

/** Binding of layout demande_scan_assembling_max_layout. */
public final class DemandeScanAssemblingMaxLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button assemblingMaxContinueButton;

    private DemandeScanAssemblingMaxLayoutBinding(LinearLayout rootView, Button assemblingMaxContinueButton) {
        this.rootView = rootView;
        this.assemblingMaxContinueButton = assemblingMaxContinueButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DemandeScanAssemblingMaxLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DemandeScanAssemblingMaxLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // bind needs the layout root, not the parent, so the layout is inflated unattached and
        // added to parent afterwards; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.demande_scan_assembling_max_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws a NullPointerException naming the button's id if the button is absent, and a
     * ClassCastException if rootView is not a LinearLayout.
     */
    public static DemandeScanAssemblingMaxLayoutBinding bind(View rootView) {
        int id;
        id = R.id.assemblingMaxContinueButton;
        Button assemblingMaxContinueButton = ViewBindings.findChildViewById(rootView, id);
        if (assemblingMaxContinueButton == null) {
            return missing(rootView, id);
        }
        return new DemandeScanAssemblingMaxLayoutBinding((LinearLayout) rootView, assemblingMaxContinueButton);
    }

    /**
     * Always throws; the binding return type only lets bind end with return missing(...).
     */
    private static DemandeScanAssemblingMaxLayoutBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
