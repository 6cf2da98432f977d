/*
 * Binds home_psv_card_view. bind finds the icon and the card title under the given root, and the
 * root itself serves as both rootView and cardLayout. inflate creates the view detached, adds it
 * to parent if asked, then binds it. Only this three-argument inflate exists.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

/**
 * View binding of home_psv_card_view.xml: the booking card of the PSV home, whose root is the
 * card layout.
 */
public final class HomePsvCardBinding implements ViewBinding {
    public final ImageView iconView;
    public final TextView homeCardTitle;
    /**
     * Holds the same ConstraintLayout as cardLayout.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout cardLayout;

    /**
     * Public, so callers can wrap views they found elsewhere without any id checks.
     */
    public HomePsvCardBinding(ImageView iconView, TextView homeCardTitle, ConstraintLayout rootView,
            ConstraintLayout cardLayout) {
        this.iconView = iconView;
        this.homeCardTitle = homeCardTitle;
        this.rootView = rootView;
        this.cardLayout = cardLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HomePsvCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_psv_card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomePsvCardBinding bind(View rootView) {
        // id tracks the lookup in progress: the exception names icon_view if the icon is missing,
        // and homeCardTitle if only the title is.
        int id = R.id.icon_view;
        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            id = R.id.homeCardTitle;
            TextView homeCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (homeCardTitle != null) {
                // The root is passed twice, as rootView and cardLayout; a root that is not a
                // ConstraintLayout throws ClassCastException here.
                return new HomePsvCardBinding(iconView, homeCardTitle, (ConstraintLayout) rootView,
                        (ConstraintLayout) rootView);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
