/*
 * Holds the views of view_phone_input (country spinner, flag, code and container, the phone input
 * layout and edit text, and a check icon) as public fields set by its only constructor. No lookups
 * happen here, so the caller finds every view and passes them in the constructor's order.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Binding of layout view_phone_input. */
public final class PhoneInputViewBinding implements ViewBinding {
    /**
     * Public, and it is the same object getRoot returns.
     */
    public final ConstraintLayout rootView;
    public final Spinner countrySpinner;
    public final ImageView phoneCheck;
    public final TextView countryCode;
    public final FrameLayout countryContainer;
    public final ImageView flag;
    public final TextInputEditText phoneEditText;
    public final TextInputLayout phoneLayout;

    /**
     * Arguments follow field order, with phoneCheck second, ahead of countryCode; swapping two
     * same-typed views compiles without complaint.
     */
    public PhoneInputViewBinding(ConstraintLayout rootView, Spinner countrySpinner, ImageView phoneCheck,
            TextView countryCode, FrameLayout countryContainer, ImageView flag, TextInputEditText phoneEditText,
            TextInputLayout phoneLayout) {
        this.rootView = rootView;
        this.countrySpinner = countrySpinner;
        this.phoneCheck = phoneCheck;
        this.countryCode = countryCode;
        this.countryContainer = countryContainer;
        this.flag = flag;
        this.phoneEditText = phoneEditText;
        this.phoneLayout = phoneLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
