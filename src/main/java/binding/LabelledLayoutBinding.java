/*
 * Pairs a root view with a TextView label; getRoot returns the label for variant 0 and the root
 * cast to ConstraintLayout for any other variant.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LabelledLayoutBinding implements ViewBinding {
    // Selects which of the layouts sharing this binding class is wrapped.
    public final int layoutVariant;
    public final View rootView;
    public final TextView label;

    public LabelledLayoutBinding(ConstraintLayout rootView, TextView label) {
        // The constructor always sets variant 1, so getRoot takes its default branch and returns
        // the root.
        this.layoutVariant = 1;
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        switch (layoutVariant) {
            case 0:
                return label;
            default:
                return (ConstraintLayout) rootView;
        }
    }
}
