/*
 * Holds the views of four layout variants: kinds 0 and 2 have a ConstraintLayout root with title,
 * subtitle and two buttons; kind 1 has a ScrollView root with a Lottie animation; kind 3 has a
 * ConstraintLayout root with a back button, an image, a Group and a stepper. inflate builds kind 0
 * from the biometric activation layout, using unchecked findViewById calls. bind builds kind 3 and
 * throws for the first missing child. getRoot returns a ScrollView for kind 1 and delegates to
 * getConstraintRoot for every other kind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.fendedex.espaceclient.R;
import com.fendedex.espaceclient.app.utils.view.StepperView;

public final class ScrollContentBinding implements ViewBinding {
    // Layout variant this binding was built for; decides the type of the root view
    public final int kind;

    public final ViewGroup root;

    /**
     * Slot types vary by kind: Button in 0 and 2, MaterialButton in 1, and an arbitrary View in 3.
     */
    public final View actionButton;

    public final View footerView;

    public final View subtitleView;

    public final View titleView;

    /**
     * A ConstraintLayout container in kind 0, a LottieAnimationView in kind 1, any View in kind 2
     * and an ImageButton in kind 3.
     */
    public final View animationView;

    public ScrollContentBinding(ConstraintLayout root, Button actionButton, Button footerView,
            TextView subtitleView, TextView titleView, ConstraintLayout animationView) {
        this.kind = 0;
        this.root = root;
        this.actionButton = actionButton;
        this.footerView = footerView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.animationView = animationView;
    }

    public ScrollContentBinding(ScrollView root, LottieAnimationView animationView,
            TextView subtitleView, MaterialButton actionButton, TextView titleView,
            TextView footerView) {
        this.kind = 1;
        this.root = root;
        this.animationView = animationView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.footerView = footerView;
    }

    /**
     * Kind 2 takes the same widget types as kind 0, but the text views come before the buttons and
     * animationView is any View, which lets overload resolution tell the two apart.
     */
    public ScrollContentBinding(ConstraintLayout root, TextView subtitleView, TextView titleView,
            Button actionButton, Button footerView, View animationView) {
        this.kind = 2;
        this.root = root;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.footerView = footerView;
        this.animationView = animationView;
    }

    /**
     * Kind 3: subtitleView holds a Group and titleView a StepperView, so text casts on these slots
     * fail.
     */
    public ScrollContentBinding(ConstraintLayout root, ImageButton animationView,
            View actionButton, ImageView footerView, Group subtitleView, StepperView titleView) {
        this.kind = 3;
        this.root = root;
        this.animationView = animationView;
        this.actionButton = actionButton;
        this.footerView = footerView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * Every branch casts to ConstraintLayout, so a kind 1 binding, whose root is a ScrollView,
     * throws ClassCastException here.
     */
    public final ConstraintLayout getConstraintRoot() {
        switch (kind) {
            case 0: {
                ConstraintLayout root = (ConstraintLayout) this.root;
                return root;
            }
            case 2: {
                ConstraintLayout root = (ConstraintLayout) this.root;
                return root;
            }
            case 3: {
                ConstraintLayout root = (ConstraintLayout) this.root;
                return root;
            }
            default: {
                ConstraintLayout root = (ConstraintLayout) this.root;
                return root;
            }
        }
    }

    @Override
    public final View getRoot() {
        // Only kind 1 bypasses getConstraintRoot, because its root is the one variant that is not
        // a ConstraintLayout.
        switch (kind) {
            case 0: {
                return getConstraintRoot();
            }
            case 1: {
                ScrollView root = (ScrollView) this.root;
                return root;
            }
            case 2: {
                return getConstraintRoot();
            }
            default: {
                return getConstraintRoot();
            }
        }
    }

    /**
     * Inflates biometric_activation_fragment and builds a kind 0 binding over it.
     */
    public static ScrollContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added manually only when attachToParent is true; a null parent
        // then throws.
        View root = inflater.inflate(R.layout.biometric_activation_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // These findViewById results are not null-checked, so a missing ID leaves null in that
        // slot instead of throwing. A view of the wrong type throws ClassCastException.
        return new ScrollContentBinding((ConstraintLayout) root,
                (Button) root.findViewById(R.id.biometricActivateButton),
                (Button) root.findViewById(R.id.biometricLaterButton),
                (TextView) root.findViewById(R.id.biometricSubtitle),
                (TextView) root.findViewById(R.id.biometricTitle),
                (ConstraintLayout) root.findViewById(R.id.biometricAnimationContainer));
    }

    public static ScrollContentBinding bind(View rootView) {
        int id;
        // The lookup order is baseBackButton, bg_image_container, demandImage, headerGroup,
        // stepperView; after a break, id names the first one missing.
        missingId: {
            id = R.id.baseBackButton;
            ImageButton animationView = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.bg_image_container;
            // Kept as a plain View with no cast, so any widget type under bg_image_container is
            // accepted.
            View actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.demandImage;
            ImageView footerView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.headerGroup;
            Group subtitleView = (Group) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.stepperView;
            StepperView titleView = (StepperView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The argument types select the kind 3 constructor; the root must be a
            // ConstraintLayout.
            return new ScrollContentBinding((ConstraintLayout) rootView, animationView, actionButton, footerView, subtitleView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
