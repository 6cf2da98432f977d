package binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentHostBinding implements ViewBinding {
    // Layout variant this binding was built for; decides the type of the root view
    public final int kind;

    public final ViewGroup root;

    public final View content;

    /**
     * `kind` comes from the caller. Kinds 0 and 1 need a ConstraintLayout root, and any other
     * value needs a FragmentContainerView, or getRoot() throws ClassCastException.
     */
    public FragmentHostBinding(int kind, View content, ViewGroup root) {
        this.kind = kind;
        this.root = root;
        this.content = content;
    }

    /**
     * Only valid for kinds 0 and 1. For other kinds the root is a FragmentContainerView and the
     * cast throws. getRoot() never routes them here.
     */
    public final ConstraintLayout getLayout() {
        switch (kind) {
            case 0: {
                ConstraintLayout root = (ConstraintLayout) this.root;
                return root;
            }
            default: {
                ConstraintLayout root = (ConstraintLayout) this.root;
                return root;
            }
        }
    }

    @Override
    public final View getRoot() {
        switch (kind) {
            case 0: {
                return getLayout();
            }
            case 1: {
                return getLayout();
            }
            default: {
                FragmentContainerView root = (FragmentContainerView) this.root;
                return root;
            }
        }
    }
}
