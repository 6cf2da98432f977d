/*
 * Represents list rows whose root type depends on kind: 1 is a ShimmerFrameLayout loading row,
 * while 0, 2 and other values are ConstraintLayouts reached through getLayout. Only root and
 * animationView are stored. inflate loads the shimmer row and passes it to bind, which checks for
 * the placeholder child and builds kind 1.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding implements ViewBinding {
    // Layout variant this binding was built for; decides the type of the root view
    public final int kind;

    public final ViewGroup root;

    /**
     * Kind 0 stores a RecyclerView here; kind 1 from bind stores the placeholder view.
     */
    public final View animationView;

    // The text and extra views are accepted but not kept
    public ShimmerBinding(ConstraintLayout root, TextView titleView, RecyclerView animationView,
            View actionButton) {
        this.kind = 0;
        this.root = root;
        this.animationView = animationView;
    }

    /**
     * kind comes from the caller and must match the root's runtime type for getRoot to succeed.
     */
    public ShimmerBinding(ViewGroup root, View animationView, TextView titleView,
            TextView actionButton, int kind) {
        this.kind = kind;
        this.root = root;
        this.animationView = animationView;
    }

    /**
     * All branches cast to ConstraintLayout, so a kind 1 binding, whose root is a
     * ShimmerFrameLayout, throws ClassCastException here.
     */
    public final ConstraintLayout getLayout() {
        switch (kind) {
            case 0: {
                ConstraintLayout root = (ConstraintLayout) this.root;
                return root;
            }
            case 2: {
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
        // Kind 1 casts directly to ShimmerFrameLayout; every other kind goes through getLayout.
        switch (kind) {
            case 0: {
                return getLayout();
            }
            case 1: {
                ShimmerFrameLayout root = (ShimmerFrameLayout) this.root;
                return root;
            }
            case 2: {
                return getLayout();
            }
            default: {
                return getLayout();
            }
        }
    }

    /** Inflates suivi_shimmer_item, the loading row of the tracking lists (kind 1). */
    public static ShimmerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added only when attachToParent is set; parent must be non-null in
        // that case.
        View root = inflater.inflate(R.layout.suivi_shimmer_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShimmerBinding bind(View rootView) {
        int id = R.id.suivi_shimmer_placeholder;
        View placeholder = ViewBindings.findChildViewById(rootView, id);
        if (placeholder != null) {
            // Both text slots are passed as null, and the root must be a ShimmerFrameLayout to
            // match kind 1.
            return new ShimmerBinding((ShimmerFrameLayout) rootView, placeholder, null, null, 1);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
