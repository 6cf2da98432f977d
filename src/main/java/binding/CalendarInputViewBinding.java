/*
 * Plain holder for a date input row: the root, a TextInputEditText with its TextInputLayout, a
 * TextView and a CheckBox. There is no inflate or bind here; the caller passes views it has
 * already resolved, and getRoot returns the ConstraintLayout given to the constructor.
 */
package binding;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Binding of layout view_calendar_input. */
public final class CalendarInputViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextInputEditText dateEdit;
    public final TextInputLayout editAdressDateLayout;
    public final TextView notNowView;
    public final CheckBox checkBox;

    public CalendarInputViewBinding(ConstraintLayout rootView, TextInputEditText dateEdit,
            TextInputLayout editAdressDateLayout, TextView notNowView, CheckBox checkBox) {
        this.rootView = rootView;
        this.dateEdit = dateEdit;
        this.editAdressDateLayout = editAdressDateLayout;
        this.notNowView = notNowView;
        this.checkBox = checkBox;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
