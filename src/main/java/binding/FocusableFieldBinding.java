/*
 * Binds the focusable_field layout to an EditText, an ImageButton and a TextView under a
 * LinearLayout root. bind nests three lookups and updates id before each, so a null result falls
 * through to one throw that names the id that failed. inflate creates the tree unattached, adds it
 * to the parent only when asked, and binds it. The one-argument form passes no parent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

/** Binding of layout focusable_field: a text input with its delete button and error text. */
public final class FocusableFieldBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText input;
    public final ImageButton deleteButton;
    public final TextView errorText;

    private FocusableFieldBinding(LinearLayout rootView, EditText input, ImageButton deleteButton,
            TextView errorText) {
        this.rootView = rootView;
        this.input = input;
        this.deleteButton = deleteButton;
        this.errorText = errorText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FocusableFieldBinding inflate(LayoutInflater inflater) {
        // With no parent and no attachment, the root is inflated without layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static FocusableFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.focusable_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FocusableFieldBinding bind(View rootView) {
        int id = R.id.input;
        EditText input = ViewBindings.findChildViewById(rootView, id);
        if (input != null) {
            id = R.id.deleteButton;
            ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton != null) {
                id = R.id.errorText;
                TextView errorText = ViewBindings.findChildViewById(rootView, id);
                if (errorText != null) {
                    // Reached only when all three lookups return views. The root must be a
                    // LinearLayout, or the cast fails.
                    return new FocusableFieldBinding((LinearLayout) rootView, input, deleteButton, errorText);
                }
            }
        }
        // id holds the last id tried, which is the one that returned null. For example, a missing
        // deleteButton leaves id at R.id.deleteButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
