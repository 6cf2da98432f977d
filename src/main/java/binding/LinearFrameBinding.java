package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearFrameBinding implements ViewBinding {
    // Layout variant this binding was created for.
    public final int layoutType;
    public final View containerView;
    public final ViewGroup innerLayout;
    public final View rootView;

    /**
     * The caller sets layoutType. containerView must be a ConstraintLayout for 0 and a FrameLayout
     * for anything but 1, or getRoot throws a ClassCastException.
     */
    public LinearFrameBinding(ViewGroup containerView, View rootView, ViewGroup innerLayout, int layoutType) {
        this.layoutType = layoutType;
        this.containerView = containerView;
        this.rootView = rootView;
        this.innerLayout = innerLayout;
    }

    /**
     * Variant 1: rootView is the root, and containerView is only a TextView.
     */
    public LinearFrameBinding(LinearLayout rootView, TextView containerView, LinearLayout innerLayout) {
        this.layoutType = 1;
        this.rootView = rootView;
        this.containerView = containerView;
        this.innerLayout = innerLayout;
    }

    @Override
    public final View getRoot() {
        int layoutType = this.layoutType;
        View containerView = this.containerView;
        // Variant 1 is rooted at rootView, the others at containerView.
        switch (layoutType) {
            case 0:
                return (ConstraintLayout) containerView;
            case 1:
                return (LinearLayout) rootView;
            default:
                return (FrameLayout) containerView;
        }
    }
}
