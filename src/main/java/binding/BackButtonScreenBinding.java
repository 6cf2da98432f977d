/*
 * View holder for one of three screen layouts that share field names. Each constructor records
 * which layout built it in layoutType (0, 1 or 2), and getRoot uses that number to return the root
 * with the right type. Fields are typed loosely because each variant stores different widgets
 * under the same name, so readers must know the variant before casting a field.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fendedex.espaceclient.app.utils.view.BackButtonView;

import androidx.viewbinding.ViewBinding;

public final class BackButtonScreenBinding implements ViewBinding {
    // Layout variant this binding was created for.
    public final int layoutType;
    public final View confirmButton;
    /**
     * Holds a ScrollContentBinding in variant 0, a RecyclerView in variant 1 and a Group in
     * variant 2, hence Object.
     */
    public final Object contentView;
    public final View inputField;
    public final View inputLayout;
    public final ViewGroup rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Variant 1: the root is a NestedScrollView, so getRootLayout throws ClassCastException for
     * this variant. inputField holds a BackButtonView and inputLayout a TextView.
     */
    public BackButtonScreenBinding(NestedScrollView rootView, RecyclerView contentView, BackButtonView inputField, TextView titleText, TextView subtitleText, TextView inputLayout, View confirmButton) {
        this.layoutType = 1;
        this.rootLayout = rootView;
        this.contentView = contentView;
        this.inputField = inputField;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.inputLayout = inputLayout;
        this.confirmButton = confirmButton;
    }

    /**
     * Variant 2: inputField is an ImageButton and confirmButton is a ConstraintLayout.
     */
    public BackButtonScreenBinding(ConstraintLayout rootView, Group contentView, TextView titleText, TextView subtitleText, ImageButton inputField, TextView inputLayout, ConstraintLayout confirmButton) {
        this.layoutType = 2;
        this.rootLayout = rootView;
        this.contentView = contentView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.confirmButton = confirmButton;
    }

    /**
     * Variant 0 is the only one whose input fields are Material text input widgets and whose
     * confirmButton is a Button.
     */
    public BackButtonScreenBinding(ConstraintLayout rootView, TextView titleText, ScrollContentBinding contentView, TextInputEditText inputField, TextInputLayout inputLayout, TextView subtitleText, Button confirmButton) {
        this.layoutType = 0;
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.contentView = contentView;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.subtitleText = subtitleText;
        this.confirmButton = confirmButton;
    }

    public final ConstraintLayout getRootLayout() {
        return (ConstraintLayout) this.rootLayout;
    }

    @Override
    public final View getRoot() {
        // Variants 0 and 2 go through getRootLayout, while variant 1 is cast to NestedScrollView
        // instead.
        switch (layoutType) {
            case 0:
                return getRootLayout();
            case 1:
                return (NestedScrollView) rootLayout;
            default:
                return getRootLayout();
        }
    }
}
