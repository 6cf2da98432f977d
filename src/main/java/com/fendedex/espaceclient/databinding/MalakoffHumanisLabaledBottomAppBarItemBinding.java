/*
 * Binds a labelled bottom-bar item: a large and a small label TextView plus an ImageView icon,
 * found inside whatever view is given as root. Unlike the inflate-then-bind used elsewhere,
 * inflate adds the layout's views into parent and then binds parent itself.
 */
package com.fendedex.espaceclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

public final class MalakoffHumanisLabaledBottomAppBarItemBinding implements ViewBinding {
    /**
     * Typed View, since the root here is whatever container bind receives.
     */
    private final View rootView;
    public final TextView largeLabel;
    public final ImageView navigationBarItemIconView;
    public final TextView smallLabel;

    public MalakoffHumanisLabaledBottomAppBarItemBinding(View rootView, TextView largeLabel,
            ImageView navigationBarItemIconView, TextView smallLabel) {
        this.rootView = rootView;
        this.largeLabel = largeLabel;
        this.navigationBarItemIconView = navigationBarItemIconView;
        this.smallLabel = smallLabel;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The two-argument inflate attaches to parent when parent is non-null, and bind(parent) then
     * searches parent's children. So parent must be non-null, and it becomes the binding's root.
     */
    public static MalakoffHumanisLabaledBottomAppBarItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.malakoff_humanis_labaled_bottom_app_bar_item, parent);
        return bind(parent);
    }

    public static MalakoffHumanisLabaledBottomAppBarItemBinding bind(View rootView) {
        // Lookups stop at the first null, leaving id on that view for the message below.
        int id = R.id.largeLabel;
        TextView largeLabel = ViewBindings.findChildViewById(rootView, id);
        if (largeLabel != null) {
            id = R.id.navigationBarItemIconView;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.smallLabel;
                TextView smallLabel = ViewBindings.findChildViewById(rootView, id);
                if (smallLabel != null) {
                    return new MalakoffHumanisLabaledBottomAppBarItemBinding(rootView, largeLabel, icon, smallLabel);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
