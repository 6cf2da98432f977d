/*
 * Binds two phone entry layouts that share a ConstraintLayout root. Each constructor sets
 * layoutVariant and decides the concrete class behind the View-typed fields. getRoot ignores the
 * variant and returns rootView.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.fendedex.espaceclient.app.utils.view.PhoneInputView;
import com.fendedex.espaceclient.app.utils.view.textdrawable.DrawableText;

public final class PhoneInputBinding implements ViewBinding {
    // Selects which of the layouts sharing this binding class is wrapped.
    public final int layoutVariant;
    public final ConstraintLayout rootView;
    public final TextView phoneSubtitle;
    /**
     * Holds a Guideline in variant 0 and an ImageView in variant 1.
     */
    public final View phoneContent;
    public final TextView phoneTitle;
    /**
     * Holds a PhoneInputView in variant 0 and an ImageView in variant 1; cast it accordingly.
     */
    public final View phoneCountry;
    /**
     * Holds a DrawableText in variant 0 and a ConstraintLayout in variant 1.
     */
    public final View phoneIcon;
    public final TextView phonePositive;

    /**
     * Variant 1 takes the root as its sixth argument, not its first, with two ImageViews leading
     * and two ConstraintLayouts trailing, so arguments must follow this signature exactly.
     */
    public PhoneInputBinding(
        ImageView phoneContent,
        ImageView phoneCountry,
        TextView phoneSubtitle,
        TextView phoneTitle,
        TextView phonePositive,
        ConstraintLayout rootView,
        ConstraintLayout phoneIcon
    ) {
        this.layoutVariant = 1;
        this.rootView = rootView;
        this.phoneSubtitle = phoneSubtitle;
        this.phoneContent = phoneContent;
        this.phoneTitle = phoneTitle;
        this.phoneCountry = phoneCountry;
        this.phoneIcon = phoneIcon;
        this.phonePositive = phonePositive;
    }

    public PhoneInputBinding(
        ConstraintLayout rootView,
        Guideline phoneContent,
        PhoneInputView phoneCountry,
        DrawableText phoneIcon,
        TextView phoneSubtitle,
        TextView phoneTitle,
        Button phonePositive
    ) {
        // phonePositive is a Button here, stored as a TextView because Button extends TextView.
        this.layoutVariant = 0;
        this.rootView = rootView;
        this.phoneContent = phoneContent;
        this.phoneCountry = phoneCountry;
        this.phoneIcon = phoneIcon;
        this.phoneSubtitle = phoneSubtitle;
        this.phoneTitle = phoneTitle;
        this.phonePositive = phonePositive;
    }

    @Override
    public final View getRoot() {
        int layoutVariant = this.layoutVariant;
        ConstraintLayout rootView = this.rootView;
        switch (layoutVariant) {
            default:
                return rootView;
        }
    }
}
