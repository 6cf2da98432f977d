/*
 * Ties the views of the demande_scan_assembling_activity layout to typed fields, so callers reach
 * them without repeated id lookups. A caller gets an instance from inflate, which inflates the
 * layout and hands its root to bind, or calls bind directly on a root inflated elsewhere. bind
 * resolves each required id under that root in a fixed order and wraps the included max layout in
 * its own binding. It throws a NullPointerException naming the first id it cannot find. An
 * instance only holds the references set once in the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;

/** Binding of layout demande_scan_assembling_activity. */
public final class DemandeScanAssemblingActivityBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView importDocumentPreview;
    public final TextView importDocumentTitle;
    public final View importDocumentBottomDivider;
    public final ViewFlipper importDocumentFlipper;
    public final Button assemblingAddPageButton;
    public final LinearLayout assemblingAddDocumentButton;
    public final TextView importDocumentAnotherList;
    /**
     * Binding of the included layout found under assemblingMaxLayout. bind builds it from that
     * view, so the include's own children are reached through this field.
     */
    public final DemandeScanAssemblingMaxLayoutBinding assemblingMaxLayout;
    public final Button assemblingContinueButton;

    private DemandeScanAssemblingActivityBinding(LinearLayout rootView, ImageView importDocumentPreview, TextView importDocumentTitle, View importDocumentBottomDivider, ViewFlipper importDocumentFlipper, Button assemblingAddPageButton, LinearLayout assemblingAddDocumentButton, TextView importDocumentAnotherList, DemandeScanAssemblingMaxLayoutBinding assemblingMaxLayout, Button assemblingContinueButton) {
        this.rootView = rootView;
        this.importDocumentPreview = importDocumentPreview;
        this.importDocumentTitle = importDocumentTitle;
        this.importDocumentBottomDivider = importDocumentBottomDivider;
        this.importDocumentFlipper = importDocumentFlipper;
        this.assemblingAddPageButton = assemblingAddPageButton;
        this.assemblingAddDocumentButton = assemblingAddDocumentButton;
        this.importDocumentAnotherList = importDocumentAnotherList;
        this.assemblingMaxLayout = assemblingMaxLayout;
        this.assemblingContinueButton = assemblingContinueButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static DemandeScanAssemblingActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    public static DemandeScanAssemblingActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when the caller asked to attach, because the
        // inflater would then return the parent rather than the layout root that bind needs. The
        // parent is still passed so that the root's layout params come from it.
        View root = inflater.inflate(R.layout.demande_scan_assembling_activity, parent, false);
        if (attachToParent) {
            // Attaching here, after inflation, keeps root pointing at the layout's own top view.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is checked before the next one runs, so when several ids are absent only the
     * first in this order is reported. The root is cast to LinearLayout at the end, so a root of
     * another type fails with a ClassCastException only after every lookup has passed.
     */
    public static DemandeScanAssemblingActivityBinding bind(View rootView) {
        int id;
        // id is reused for every lookup so that missing can report whichever id was tried last.
        id = R.id.importDocumentPreview;
        ImageView importDocumentPreview = ViewBindings.findChildViewById(rootView, id);
        if (importDocumentPreview == null) {
            return missing(rootView, id);
        }
        id = R.id.importDocumentTitle;
        TextView importDocumentTitle = ViewBindings.findChildViewById(rootView, id);
        if (importDocumentTitle == null) {
            return missing(rootView, id);
        }
        id = R.id.importDocumentBottomDivider;
        View importDocumentBottomDivider = ViewBindings.findChildViewById(rootView, id);
        if (importDocumentBottomDivider == null) {
            return missing(rootView, id);
        }
        id = R.id.importDocumentFlipper;
        ViewFlipper importDocumentFlipper = ViewBindings.findChildViewById(rootView, id);
        if (importDocumentFlipper == null) {
            return missing(rootView, id);
        }
        id = R.id.assemblingAddPageButton;
        Button assemblingAddPageButton = ViewBindings.findChildViewById(rootView, id);
        if (assemblingAddPageButton == null) {
            return missing(rootView, id);
        }
        id = R.id.assemblingAddDocumentButton;
        LinearLayout assemblingAddDocumentButton = ViewBindings.findChildViewById(rootView, id);
        if (assemblingAddDocumentButton == null) {
            return missing(rootView, id);
        }
        id = R.id.importDocumentAnotherList;
        TextView importDocumentAnotherList = ViewBindings.findChildViewById(rootView, id);
        if (importDocumentAnotherList == null) {
            return missing(rootView, id);
        }
        id = R.id.assemblingMaxLayout;
        View assemblingMaxLayoutView = ViewBindings.findChildViewById(rootView, id);
        if (assemblingMaxLayoutView == null) {
            return missing(rootView, id);
        }
        // The include is bound before the continue button is looked up. A missing button inside
        // the included layout is therefore reported ahead of a missing assemblingContinueButton.
        DemandeScanAssemblingMaxLayoutBinding assemblingMaxLayout = DemandeScanAssemblingMaxLayoutBinding.bind(assemblingMaxLayoutView);
        id = R.id.assemblingContinueButton;
        Button assemblingContinueButton = ViewBindings.findChildViewById(rootView, id);
        if (assemblingContinueButton == null) {
            return missing(rootView, id);
        }
        return new DemandeScanAssemblingActivityBinding((LinearLayout) rootView, importDocumentPreview, importDocumentTitle, importDocumentBottomDivider, importDocumentFlipper, assemblingAddPageButton, assemblingAddDocumentButton, importDocumentAnotherList, assemblingMaxLayout, assemblingContinueButton);
    }

    /**
     * Declared to return the binding type even though it always throws, so each caller can write
     * return missing(...) and the compiler accepts that branch as ending the method.
     * getResourceName turns the numeric id into its full resource name for the message.
     */
    private static DemandeScanAssemblingActivityBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
