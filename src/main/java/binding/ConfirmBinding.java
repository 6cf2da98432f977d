/*
 * Binds a layout whose root is a ConstraintLayout containing one required button. bind throws a
 * NullPointerException naming the ID when the button is absent.
 */
package binding;

import android.view.View;
import android.widget.Button;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConfirmBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final Button button;

    public ConfirmBinding(ConstraintLayout root, Button button) {
        this.root = root;
        this.button = button;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ConfirmBinding bind(View rootView) {
        int id = R.id.button;
        // The generic lookup infers Button from the assignment, so a view of another type under
        // this ID fails with ClassCastException here.
        Button button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast assumes the layout's top view is a ConstraintLayout; any other root type
        // throws ClassCastException.
        return new ConfirmBinding((ConstraintLayout) rootView, button);
    }
}
