/*
 * Keeps the views of several unrelated layouts in one class, where each constructor stamps a kind
 * (0, 1, 2, 3, 4, 5 or 7) and stores widgets in loosely typed slots. getRoot casts root to the
 * type that kind implies, while getConstraintRoot casts to ConstraintLayout whatever kind is.
 * inflate and bind cover only kind 4, the professional_card layout. bind looks up seven children
 * in a fixed order, binds an eighth as a nested ProfileHeaderBinding, and wraps the
 * MaterialCardView root. The named getters give kind 4 callers typed access to the slots; on other
 * kinds, their casts can throw or return an unrelated view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fendedex.espaceclient.R;
import com.fendedex.espaceclient.app.utils.view.CalendarInputView;
import com.fendedex.espaceclient.app.utils.view.PiecesJointesItemView;
import com.fendedex.espaceclient.app.utils.view.textdrawable.DrawableText;

public final class ReservationDetailsBinding implements ViewBinding {
    // Layout variant this binding was built for; decides the type of the root view
    public final int kind;

    /**
     * Declared as ViewGroup because the root is a ConstraintLayout, NestedScrollView, LinearLayout
     * or MaterialCardView depending on kind.
     */
    public final ViewGroup root;

    public final View extraView;

    public final View fifthText;

    /**
     * Object because each kind stores something different here: a View in 0, a Button in 1 and 5,
     * a ScrollContentBinding in 2, an AppCompatAutoCompleteTextView in 3, a ProfileHeaderBinding
     * in 4 and a ConstraintLayout in 7.
     */
    public final Object extra;

    public final TextView firstText;

    public final View fourthText;

    public final TextView secondText;

    public final View sixthText;

    public final View thirdText;

    /**
     * Kind 7: fifthText holds a Group and sixthText a RecyclerView. Java picks this overload over
     * kinds 0, 1 and 3, which also take a ConstraintLayout root, by the types of the later
     * parameters.
     */
    public ReservationDetailsBinding(ConstraintLayout root, ImageView fourthText, TextView firstText,
            TextView secondText, Group fifthText, RecyclerView sixthText, TextView thirdText,
            ImageButton extraView, ConstraintLayout extra) {
        this.kind = 7;
        this.root = root;
        this.fourthText = fourthText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.thirdText = thirdText;
        this.extraView = extraView;
        this.extra = extra;
    }

    /**
     * Kind 2: root and fourthText both take NestedScrollView parameters, so callers must pass them
     * in the right order; extra is a nested ScrollContentBinding.
     */
    public ReservationDetailsBinding(NestedScrollView root, NestedScrollView fourthText, TextView firstText,
            TextView secondText, Button fifthText, TextView thirdText, PiecesJointesItemView sixthText,
            ViewFlipper extraView, ScrollContentBinding extra) {
        this.kind = 2;
        this.root = root;
        this.fourthText = fourthText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.fifthText = fifthText;
        this.thirdText = thirdText;
        this.sixthText = sixthText;
        this.extraView = extraView;
        this.extra = extra;
    }

    /**
     * Kind 5: LinearLayout root, with extra holding a Button and extraView a DrawableText.
     */
    public ReservationDetailsBinding(LinearLayout root, DrawableText extraView, Button extra, TextView firstText,
            TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText) {
        this.kind = 5;
        this.root = root;
        this.extraView = extraView;
        this.extra = extra;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    /**
     * Kind 4, the constructor bind uses; extra holds the nested ProfileHeaderBinding that
     * getViewProfessionalInfo casts back.
     */
    public ReservationDetailsBinding(MaterialCardView root, ImageView extraView, TextView firstText,
            TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText,
            ProfileHeaderBinding extra) {
        this.kind = 4;
        this.root = root;
        this.extraView = extraView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.extra = extra;
    }

    /**
     * Kind 3: sixthText and extraView hold Guidelines, and fourthText holds a CalendarInputView,
     * so no text cast is valid on them.
     */
    public ReservationDetailsBinding(ConstraintLayout root, TextView firstText, DrawableText thirdText,
            CalendarInputView fourthText, TextView secondText, Button fifthText, Guideline sixthText,
            Guideline extraView, AppCompatAutoCompleteTextView extra) {
        this.kind = 3;
        this.root = root;
        this.firstText = firstText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.secondText = secondText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.extraView = extraView;
        this.extra = extra;
    }

    /**
     * Kind 0: extraView is a MaterialButton, and extra accepts any View.
     */
    public ReservationDetailsBinding(ConstraintLayout root, TextView firstText, TextView secondText,
            TextView thirdText, MaterialButton extraView, TextView fourthText, View extra, TextView fifthText,
            TextView sixthText) {
        this.kind = 0;
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.extraView = extraView;
        this.fourthText = fourthText;
        this.extra = extra;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    /**
     * Kind 1: secondText and sixthText hold TextInputEditTexts, and thirdText and extraView hold
     * their TextInputLayouts.
     */
    public ReservationDetailsBinding(ConstraintLayout root, TextInputEditText secondText,
            TextInputLayout thirdText, Guideline fourthText, Guideline fifthText, TextInputEditText sixthText,
            TextInputLayout extraView, Button extra, TextView firstText) {
        this.kind = 1;
        this.root = root;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.extraView = extraView;
        this.extra = extra;
        this.firstText = firstText;
    }

    /**
     * Every branch makes the same ConstraintLayout cast, so bindings of kind 2 (NestedScrollView),
     * 4 (MaterialCardView) and 5 (LinearLayout) throw ClassCastException here.
     */
    public final ConstraintLayout getConstraintRoot() {
        switch (kind) {
            case 0: {
                ConstraintLayout root = (ConstraintLayout) this.root;
                return root;
            }
            case 1: {
                ConstraintLayout root = (ConstraintLayout) this.root;
                return root;
            }
            case 3: {
                ConstraintLayout root = (ConstraintLayout) this.root;
                return root;
            }
            case 6: {
                ConstraintLayout root = (ConstraintLayout) this.root;
                return root;
            }
            case 7: {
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
        // The cast follows kind. Any value not listed falls to the default branch and is treated
        // as a ConstraintLayout.
        switch (kind) {
            case 0: {
                ConstraintLayout root = (ConstraintLayout) this.root;
                return root;
            }
            case 1: {
                ConstraintLayout root = (ConstraintLayout) this.root;
                return root;
            }
            case 2: {
                NestedScrollView root = (NestedScrollView) this.root;
                return root;
            }
            case 3: {
                ConstraintLayout root = (ConstraintLayout) this.root;
                return root;
            }
            case 4: {
                MaterialCardView root = (MaterialCardView) this.root;
                return root;
            }
            case 5: {
                LinearLayout root = (LinearLayout) this.root;
                return root;
            }
            case 6: {
                ConstraintLayout root = (ConstraintLayout) this.root;
                return root;
            }
            case 7: {
                ConstraintLayout root = (ConstraintLayout) this.root;
                return root;
            }
            default: {
                ConstraintLayout root = (ConstraintLayout) this.root;
                return root;
            }
        }
    }

    /** Inflates professional_card, the kind 4 layout: a professional's card in the results. */
    public static ReservationDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflate passes false and adds the view itself only when attachToParent is set; parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.professional_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Kind 4 (professional_card) views under their layout names.

    public final ProfileHeaderBinding getViewProfessionalInfo() {
        // The cast holds only for kind 4 bindings. Other kinds store a different type in extra and
        // throw ClassCastException here.
        return (ProfileHeaderBinding) extra;
    }

    public final ImageView getCalendarImage() {
        // Valid for kind 4, where bind stores the calendarImage view; in kind 2, for example,
        // extraView holds a ViewFlipper.
        return (ImageView) extraView;
    }

    public final TextView getDistanceText() {
        return firstText;
    }

    public final TextView getErrorText() {
        return secondText;
    }

    public final TextView getAddressText() {
        // bind fills thirdText from the exceedingText ID, so this getter returns that view.
        return (TextView) thirdText;
    }

    public final TextView getFirstDateText() {
        return (TextView) fourthText;
    }

    /**
     * Returns fifthText, which bind fills from lastDateText.
     */
    public final TextView getLastDateText() {
        return (TextView) fifthText;
    }

    /**
     * Returns sixthText, which bind fills from secondDateText, so the declaration order of these
     * getters does not follow the slot order.
     */
    public final TextView getSecondDateText() {
        return (TextView) sixthText;
    }

    public static ReservationDetailsBinding bind(View rootView) {
        int id;
        // The lookup order is calendarImage, distanceText, errorText, exceedingText,
        // firstDateText, lastDateText, secondDateText, then viewProfessionalInfo. Only the first
        // missing ID is reported.
        missingId: {
            id = R.id.calendarImage;
            ImageView extraView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (extraView == null) {
                break missingId;
            }

            id = R.id.distanceText;
            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.errorText;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.exceedingText;
            TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.firstDateText;
            TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.lastDateText;
            TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = R.id.secondDateText;
            TextView sixthText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            id = R.id.viewProfessionalInfo;
            // This view is found as a plain View and then bound on its own. Any exception from
            // ProfileHeaderBinding.bind propagates directly, outside the missing-ID message below.
            View profileHeaderBindHolder = ViewBindings.findChildViewById(rootView, id);
            if (profileHeaderBindHolder == null) {
                break missingId;
            }
            ProfileHeaderBinding extra = ProfileHeaderBinding.bind(profileHeaderBindHolder);

            // The arguments follow the MaterialCardView overload, so the result is kind 4; a root
            // of another type throws ClassCastException.
            return new ReservationDetailsBinding((MaterialCardView) rootView, extraView, firstText, secondText, thirdText, fourthText, fifthText, sixthText, extra);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
