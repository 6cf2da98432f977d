/*
 * Binds one item_cgu_section row: a LinearLayout with a section title, an expand button and a
 * content text. inflate creates the row detached and passes it to bind. bind resolves the three
 * children and builds the binding only when all exist; otherwise it throws with the name of the
 * first missing id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;

/**
 * View binding of item_cgu_section.xml.
 */
public final class ItemCguSectionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView contentText;
    public final ImageView expandButton;
    public final TextView sectionTitleText;

    /**
     * Private, so bind and the inflate overloads are the only ways to obtain an instance.
     */
    private ItemCguSectionBinding(LinearLayout rootView, TextView contentText, ImageView expandButton, TextView sectionTitleText) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.expandButton = expandButton;
        this.sectionTitleText = sectionTitleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the row is left unattached for the caller to place.
     */
    public static ItemCguSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCguSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the row's own LinearLayout for bind; attaching is done
        // afterwards by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_cgu_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCguSectionBinding bind(View rootView) {
        int id;
        // Lookups run as contentText, expandButton, sectionTitleText, and that order decides which
        // id is reported when more than one is absent.
        missingId: {
            id = R.id.contentText;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }
            id = R.id.expandButton;
            ImageView expandButton = ViewBindings.findChildViewById(rootView, id);
            if (expandButton == null) {
                break missingId;
            }
            id = R.id.sectionTitleText;
            TextView sectionTitleText = ViewBindings.findChildViewById(rootView, id);
            if (sectionTitleText == null) {
                break missingId;
            }
            // The cast happens after all three lookups succeed, so a root of another type throws
            // ClassCastException here.
            return new ItemCguSectionBinding((LinearLayout) rootView, contentText, expandButton, sectionTitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
