/*
 * Binding for a ConstraintLayout with a content view and a message TextView. bind builds layout
 * type 1 by looking up both children, and getRoot returns rootLayout for every type.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

public final class TextLayoutBinding implements ViewBinding {
    // Layout variant this binding was created for.
    public final int layoutType;
    public final View contentView;
    public final TextView messageText;
    public final ConstraintLayout rootLayout;

    /**
     * The caller chooses the layout type, and nothing here checks it against the views given.
     */
    public TextLayoutBinding(ConstraintLayout constraintLayout, View view, TextView textView, int i) {
        this.layoutType = i;
        this.rootLayout = constraintLayout;
        this.contentView = view;
        this.messageText = textView;
    }

    @Override
    public final View getRoot() {
        ConstraintLayout constraintLayout;
        constraintLayout = this.rootLayout;
        return constraintLayout;
    }

    /**
     * Binds view_tab_item (layout type 1): the anchor line is the content view, the tab's button
     * the message text.
     */
    public static TextLayoutBinding bind(View rootView) {
        // id is updated before each lookup, so the exception names the first missing view. For
        // example, if anchor is found but messageText is absent, the message gives messageText's
        // resource name.
        int id = R.id.anchor;
        View anchor = ViewBindings.findChildViewById(rootView, id);
        if (anchor != null) {
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText != null) {
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                return new TextLayoutBinding((ConstraintLayout) rootView, anchor, messageText, 1);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
