/*
 * Holds the root, container, icon and label views of a button with an icon. Unlike the inflating
 * bindings it has no inflate or bind, so whoever constructs it supplies views already found, and
 * no null checks are made.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout button_with_icon_view, inflated into its ButtonWithIconView. */
public final class ButtonWithIconViewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout container;
    public final ImageView iconView;
    public final TextView labelView;

    public ButtonWithIconViewBinding(LinearLayout rootView, LinearLayout container, ImageView iconView, TextView labelView) {
        this.rootView = rootView;
        this.container = container;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
