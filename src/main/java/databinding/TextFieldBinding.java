/*
 * Binds text_field: inflate builds the tree, and bind finds the edit text, its input layout and
 * the underline view. bind runs its lookups inside a labelled block. A missing view breaks out
 * with id still set to that view, and the code after the block throws a NullPointerException
 * naming it. The constructor is public, so a binding can also be built from views obtained
 * elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of layout/text_field.xml.
 */
public final class TextFieldBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputEditText editText;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final View underline;

    public TextFieldBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText editText, @NonNull TextInputLayout inputLayout, @NonNull View underline) {
        this.rootView = rootView;
        this.editText = editText;
        this.inputLayout = inputLayout;
        this.underline = underline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextFieldBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the caller owns placing the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextFieldBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; if attachToParent is true and the parent is
        // null, addView throws.
        View root = inflater.inflate(R.layout.text_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextFieldBinding bind(@NonNull View rootView) {
        int id;
        // A break skips the return and lands on the throw below. For example, if the input layout
        // is absent, id is R.id.inputLayout there.
        missingId: {
            id = R.id.editText;
            TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }
            id = R.id.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }
            id = R.id.underline;
            View underline = ViewBindings.findChildViewById(rootView, id);
            if (underline == null) {
                break missingId;
            }
            // This is reached only when all three lookups succeed. The root must be a
            // LinearLayout, or the cast throws.
            return new TextFieldBinding((LinearLayout) rootView, editText, inputLayout, underline);
        }
        // This runs only after a break, so id is never stale here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
