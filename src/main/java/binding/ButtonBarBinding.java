/*
 * View holder for three layouts rooted at a ConstraintLayout. layoutType records which constructor
 * ran (0, 1 or 2), although getRoot returns rootLayout whatever the variant. The overloads differ
 * only in parameter types and order, so arguments must follow the chosen signature exactly.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fendedex.espaceclient.app.utils.view.BackButtonView;

import androidx.viewbinding.ViewBinding;

public final class ButtonBarBinding implements ViewBinding {
    // Layout variant this binding was created for.
    public final int layoutType;
    /**
     * A Button in variants 0 and 1, and a RecyclerView in variant 2.
     */
    public final View firstButton;
    public final View secondButton;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    /**
     * Object because it holds a View, a BackButtonView or a ScrollContentBinding, depending on the
     * variant.
     */
    public final Object thirdView;
    public final TextView titleText;

    /**
     * Variant 0: titleText receives a Button, which is a TextView subclass.
     */
    public ButtonBarBinding(ConstraintLayout rootView, Button firstButton, Button titleText, Button secondButton, TextView subtitleText, View thirdView) {
        this.layoutType = 0;
        this.rootLayout = rootView;
        this.firstButton = firstButton;
        this.titleText = titleText;
        this.secondButton = secondButton;
        this.subtitleText = subtitleText;
        this.thirdView = thirdView;
    }

    public ButtonBarBinding(ConstraintLayout rootView, RecyclerView firstButton, TextView subtitleText, TextView titleText, TextView secondButton, BackButtonView thirdView) {
        this.layoutType = 2;
        this.rootLayout = rootView;
        this.firstButton = firstButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.secondButton = secondButton;
        this.thirdView = thirdView;
    }

    /**
     * Variant 1: titleText holds a TextInputEditText and secondButton holds its TextInputLayout.
     */
    public ButtonBarBinding(ConstraintLayout rootView, TextInputEditText titleText, TextInputLayout secondButton, TextView subtitleText, Button firstButton, ScrollContentBinding thirdView) {
        this.layoutType = 1;
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.secondButton = secondButton;
        this.subtitleText = subtitleText;
        this.firstButton = firstButton;
        this.thirdView = thirdView;
    }

    public final ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public final View getRoot() {
        ConstraintLayout constraintLayout;
        constraintLayout = this.rootLayout;
        return constraintLayout;
    }
}
