/*
 * Binds the synthese_item_view layout. inflate builds the view and attaches it when asked. bind
 * then finds the edit button, the label text and the value text under the root and keeps them in
 * final fields. A missing view stops the binding with an exception that names that view's id.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

/** Binding of layout synthese_item_view. */
public final class ProfessionalMapBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView editButton;
    public final TextView itemLabelTextView;
    public final TextView itemValueTextView;

    private ProfessionalMapBinding(ConstraintLayout rootView, ImageView editButton, TextView itemLabelTextView,
            TextView itemValueTextView) {
        this.rootView = rootView;
        this.editButton = editButton;
        this.itemLabelTextView = itemLabelTextView;
        this.itemValueTextView = itemValueTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is always inflated unattached and is added by hand only when attachToParent is
     * true. In that case parent must not be null.
     */
    public static ProfessionalMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.synthese_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The views are checked in layout order, and id always holds the one being looked up. The
     * exception therefore names the first view that is missing: for example,
     * R.id.itemLabelTextView when the edit button is found but the label is not.
     */
    public static ProfessionalMapBinding bind(View rootView) {
        int id = R.id.editButton;
        ImageView editButton = ViewBindings.findChildViewById(rootView, id);
        if (editButton != null) {
            id = R.id.itemLabelTextView;
            TextView itemLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemLabelTextView != null) {
                id = R.id.itemValueTextView;
                TextView itemValueTextView = ViewBindings.findChildViewById(rootView, id);
                if (itemValueTextView != null) {
                    // The root is cast to ConstraintLayout, so a root of any other type fails
                    // here.
                    return new ProfessionalMapBinding((ConstraintLayout) rootView, editButton, itemLabelTextView,
                            itemValueTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
