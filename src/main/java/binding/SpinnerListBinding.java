/*
 * View holder for several list layouts, with layoutType recording the variant. getRoot returns
 * rootLayout cast to LinearLayout for variant 2, and through getRootLayout as a ConstraintLayout
 * for every other value. The generic constructor leaves the variant to the caller, while the other
 * two fix it at 2 and 3.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SpinnerListBinding implements ViewBinding {
    // Layout variant this binding was created for.
    public final int layoutType;
    public final View actionButton;
    public final View listView;
    /**
     * Object because it holds a Spinner in variant 2 and a RecyclerView in variant 3.
     */
    public final Object spinner;
    public final TextView titleText;
    public final ViewGroup rootLayout;

    public SpinnerListBinding(ConstraintLayout rootView, Object spinner, View listView, TextView titleText, View actionButton, int layoutType) {
        this.layoutType = layoutType;
        this.rootLayout = rootView;
        this.spinner = spinner;
        this.listView = listView;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    /**
     * Variant 2 is the only one with a LinearLayout root, and getRootLayout throws
     * ClassCastException on it.
     */
    public SpinnerListBinding(LinearLayout rootView, Button actionButton, Spinner spinner, View listView, TextView titleText) {
        this.layoutType = 2;
        this.rootLayout = rootView;
        this.actionButton = actionButton;
        this.spinner = spinner;
        this.listView = listView;
        this.titleText = titleText;
    }

    /**
     * Variant 3: listView is an ImageButton and actionButton is a ConstraintLayout.
     */
    public SpinnerListBinding(ConstraintLayout rootView, TextView titleText, RecyclerView spinner, ImageButton listView, ConstraintLayout actionButton) {
        this.layoutType = 3;
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.spinner = spinner;
        this.listView = listView;
        this.actionButton = actionButton;
    }

    public final ConstraintLayout getRootLayout() {
        return (ConstraintLayout) this.rootLayout;
    }

    @Override
    public final View getRoot() {
        // Callers of the generic constructor must pass a value other than 2, since a
        // ConstraintLayout root fails the LinearLayout cast in that branch.
        switch (layoutType) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            case 2:
                return (LinearLayout) rootLayout;
            default:
                return getRootLayout();
        }
    }
}
