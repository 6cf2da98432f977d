/*
 * Binding for list layouts whose root is held in different fields per variant, as getRoot shows.
 * inflate and bind build variant 0 from the tracking screen and fail with NullPointerException if
 * a required child is missing. The three-argument constructor builds variant 1 with a LinearLayout
 * root and a TextView, and getRoot treats any other variant as a FrameLayout root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

public final class LinearFrameBinding implements ViewBinding {
    // Layout variant this binding was created for.
    public final int layoutType;
    public final View containerView;
    public final RecyclerView innerLayout;
    public final View rootView;

    /**
     * bind passes the ConstraintLayout root as containerView and the empty-state FrameLayout as
     * rootView.
     */
    public LinearFrameBinding(ViewGroup containerView, View rootView, RecyclerView innerLayout, int layoutType) {
        this.layoutType = layoutType;
        this.containerView = containerView;
        this.rootView = rootView;
        this.innerLayout = innerLayout;
    }

    public LinearFrameBinding(LinearLayout rootView, TextView containerView, RecyclerView innerLayout) {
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

    /** Inflates home_suivi_fragment, a tracking tab's list (variant 0). */
    public static LinearFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view itself, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.home_suivi_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LinearFrameBinding bind(View rootView) {
        // id always holds the lookup being tried, so the exception names the first missing view.
        // For example, with the empty frame present and suivi_recycler_view absent, the message
        // names suivi_recycler_view.
        int id = R.id.demande_fetching_empty;
        FrameLayout empty = ViewBindings.findChildViewById(rootView, id);
        if (empty != null) {
            id = R.id.suivi_recycler_view;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list != null) {
                // A root that is not a ConstraintLayout throws ClassCastException here.
                return new LinearFrameBinding((ConstraintLayout) rootView, empty, list, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The tracking list's names for the views of variant 0: the container of its empty state.
    public ViewGroup getSecondaryView() {
        // Returns the demande_fetching_empty frame in variant 0. In variant 1, this is the
        // LinearLayout root.
        return (ViewGroup) rootView;
    }

    public ViewGroup getDemandeFetchingEmpty() {
        return getSecondaryView();
    }
}
