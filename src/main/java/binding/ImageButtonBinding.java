/*
 * View holder for two layouts rooted at a ConstraintLayout, each with a title, an icon, a primary
 * view and a secondary view. layoutType tells which constructor ran, while getRoot ignores it.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageButtonBinding implements ViewBinding {
    // Layout variant this binding was created for.
    public final int layoutType;
    /**
     * Typed ImageView because ImageButton, used in variant 0, extends it.
     */
    public final ImageView iconView;
    public final View secondaryView;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final View primaryButton;

    /**
     * Variant 0: primaryButton is a ConstraintLayout, iconView an ImageButton and secondaryView a
     * TextView.
     */
    public ImageButtonBinding(ConstraintLayout rootView, ConstraintLayout primaryButton, TextView titleText, ImageButton iconView, TextView secondaryView) {
        this.layoutType = 0;
        this.rootLayout = rootView;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.iconView = iconView;
        this.secondaryView = secondaryView;
    }

    /**
     * Variant 1: primaryButton is a Button and iconView is a plain ImageView.
     */
    public ImageButtonBinding(ConstraintLayout rootView, Button primaryButton, View secondaryView, TextView titleText, ImageView iconView) {
        this.layoutType = 1;
        this.rootLayout = rootView;
        this.primaryButton = primaryButton;
        this.secondaryView = secondaryView;
        this.titleText = titleText;
        this.iconView = iconView;
    }

    @Override
    public final View getRoot() {
        ConstraintLayout constraintLayout;
        constraintLayout = this.rootLayout;
        return constraintLayout;
    }
}
