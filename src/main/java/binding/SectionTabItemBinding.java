/*
 * Gives typed access to one tab item under a ConstraintLayout root: an anchor view and a text view
 * used as the tab button. inflate builds the tree, and bind checks anchor then tabButton, throwing
 * with the name of the first one missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

/** Binding of layout section_tab_item: one tab of the tracking pager. */
public final class SectionTabItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Typed only as View, so any view class with this id is accepted.
     */
    public final View anchor;
    public final TextView tabButton;

    private SectionTabItemBinding(ConstraintLayout rootView, View anchor, TextView tabButton) {
        this.rootView = rootView;
        this.anchor = anchor;
        this.tabButton = tabButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SectionTabItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.section_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SectionTabItemBinding bind(View rootView) {
        // id is updated before each lookup so the throw names the one that failed. With anchor
        // missing, tabButton is never looked up.
        int id = R.id.anchor;
        View anchor = ViewBindings.findChildViewById(rootView, id);
        if (anchor != null) {
            id = R.id.tabButton;
            TextView tabButton = ViewBindings.findChildViewById(rootView, id);
            if (tabButton != null) {
                return new SectionTabItemBinding((ConstraintLayout) rootView, anchor, tabButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
