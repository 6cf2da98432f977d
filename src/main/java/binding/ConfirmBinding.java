package binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Single layout with a ConstraintLayout root and one button. getRoot() returns the root unchanged.
 */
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
}
