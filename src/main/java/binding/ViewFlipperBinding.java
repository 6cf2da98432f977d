/*
 * View holder for two layouts on a ConstraintLayout root that store different widgets under the
 * same field names. layoutType records which constructor ran, while getRoot always returns
 * rootLayout. Fields are View-typed so one set of names covers both variants, and callers must
 * check the variant before casting.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

public final class ViewFlipperBinding implements ViewBinding {
    // Layout variant this binding was created for.
    public final int layoutType;
    public final View actionButton;
    public final View footerView;
    /**
     * Not always a Guideline: variant 0 stores an ImageButton here.
     */
    public final View guideline;
    public final View primaryView;
    public final ConstraintLayout rootLayout;
    public final View secondaryView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * Variant 0: actionButton holds a ViewFlipper, and guideline, secondaryView and footerView
     * each hold an ImageButton.
     */
    public ViewFlipperBinding(ConstraintLayout rootLayout, ImageView primaryView, ImageButton guideline, TextView titleText, ImageButton secondaryView, TextView subtitleText, TextView valueText, ImageButton footerView, ViewFlipper actionButton) {
        this.layoutType = 0;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.guideline = guideline;
        this.titleText = titleText;
        this.secondaryView = secondaryView;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerView = footerView;
        this.actionButton = actionButton;
    }

    /**
     * Variant 1: guideline is a ConstraintLayout Guideline and actionButton is a Button, while
     * primaryView, secondaryView and footerView stay plain Views.
     */
    public ViewFlipperBinding(ConstraintLayout rootLayout, View primaryView, Guideline guideline, View secondaryView, View footerView, Button actionButton, TextView titleText, TextView subtitleText, TextView valueText) {
        this.layoutType = 1;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.guideline = guideline;
        this.secondaryView = secondaryView;
        this.footerView = footerView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    public final View getRoot() {
        ConstraintLayout constraintLayout;
        constraintLayout = this.rootLayout;
        return constraintLayout;
    }
}
