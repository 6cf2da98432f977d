/*
 * Binds the date header row of the tracking lists, a layout holding one TextView named content.
 * kind selects the root type: 0 and 1 are ConstraintLayouts reached through getLayout, and any
 * other value is a FragmentContainerView. inflate creates the layout and hands it to bind, which
 * always builds kind 0 after confirming the text view is present.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

public final class FragmentHostBinding implements ViewBinding {
    // Layout variant this binding was built for; decides the type of the root view
    public final int kind;

    public final ViewGroup root;

    public final TextView content;

    /**
     * Kind comes first in the parameter list, and the root passed must match what getRoot expects
     * for that kind.
     */
    public FragmentHostBinding(int kind, TextView content, ViewGroup root) {
        this.kind = kind;
        this.root = root;
        this.content = content;
    }

    /**
     * Both branches perform the same ConstraintLayout cast, so the result does not vary with kind.
     * A binding whose root is a FragmentContainerView throws ClassCastException here.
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
        // Kinds 0 and 1 go through getLayout; every other kind returns the root as a
        // FragmentContainerView.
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

    /** Inflates suivi_date_item, the date header of the tracking lists (kind 0). */
    public static FragmentHostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToParent false and then added by hand, so parent
        // receives it only when asked. Passing true with a null parent throws.
        View root = inflater.inflate(R.layout.suivi_date_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHostBinding bind(View rootView) {
        int id = R.id.suivi_date_content;
        TextView content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            // bind always builds kind 0 and requires the root to be a ConstraintLayout.
            return new FragmentHostBinding(0, content, (ConstraintLayout) rootView);
        }
        // The error names the missing ID via getResourceName rather than returning a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
