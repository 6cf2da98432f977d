/*
 * Holds a ConstraintLayout root and a second ConstraintLayout named content, both set by the
 * constructor; getRoot returns the root, not content.
 */
package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DualLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout content;

    public DualLayoutBinding(ConstraintLayout rootView, ConstraintLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
