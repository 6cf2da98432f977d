/*
 * Holds the four views of the edit_text_view layout, an input with its TextInputLayout and two
 * message views, under a ConstraintLayout root.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Binding of layout edit_text_view. */
public final class EditTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextInputEditText editText;
    public final TextInputLayout editTextLayout;
    public final TextView errorMessageTextView;
    public final TextView helperMessageTextView;

    /**
     * The class offers no inflate or bind, so callers look up the views themselves and pass them
     * in. The constructor checks none of them for null.
     */
    public EditTextBinding(ConstraintLayout rootView, TextInputEditText editText, TextInputLayout editTextLayout,
            TextView errorMessageTextView, TextView helperMessageTextView) {
        this.rootView = rootView;
        this.editText = editText;
        this.editTextLayout = editTextLayout;
        this.errorMessageTextView = errorMessageTextView;
        this.helperMessageTextView = helperMessageTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
