/*
 * Binds a bottom app bar layout: a ConstraintLayout root holding five items, four labelled ones
 * and a central one in third position. inflate creates the tree unattached, adds it to parent when
 * asked and calls bind. bind fetches item1 to item5 in order and throws, naming the first missing
 * id.
 */
package com.fendedex.espaceclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.bottomNavigationBar.FendeDexCentralBottomAppBarItem;
import com.fendedex.bottomNavigationBar.FendeDexLabeledBottomAppBarItem;
import com.fendedex.espaceclient.R;

public final class MalakoffHumanisBottomAppBarBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Holds the same ConstraintLayout as rootView; bind passes the root for both arguments.
     */
    public final ConstraintLayout bottomAppBar;
    public final FendeDexLabeledBottomAppBarItem item1;
    public final FendeDexLabeledBottomAppBarItem item2;
    /**
     * The third item has a different class from the other four, so it is looked up and stored with
     * its own type.
     */
    public final FendeDexCentralBottomAppBarItem item3;
    public final FendeDexLabeledBottomAppBarItem item4;
    public final FendeDexLabeledBottomAppBarItem item5;

    /**
     * Public, unlike the constructors of the other bindings shown, so views can be supplied
     * directly without the null checks in bind.
     */
    public MalakoffHumanisBottomAppBarBinding(ConstraintLayout rootView, ConstraintLayout bottomAppBar,
            FendeDexLabeledBottomAppBarItem item1, FendeDexLabeledBottomAppBarItem item2,
            FendeDexCentralBottomAppBarItem item3, FendeDexLabeledBottomAppBarItem item4,
            FendeDexLabeledBottomAppBarItem item5) {
        this.rootView = rootView;
        this.bottomAppBar = bottomAppBar;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated detached; a null parent with attachToParent true throws at addView.
     */
    public static MalakoffHumanisBottomAppBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.malakoff_humanis_bottom_app_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each item must be found before the next is searched. If item3 is absent, item4 and item5 are
     * never looked up and the message names R.id.item3.
     */
    public static MalakoffHumanisBottomAppBarBinding bind(View rootView) {
        int id = R.id.item1;
        FendeDexLabeledBottomAppBarItem item1 = ViewBindings.findChildViewById(rootView, id);
        if (item1 != null) {
            id = R.id.item2;
            FendeDexLabeledBottomAppBarItem item2 = ViewBindings.findChildViewById(rootView, id);
            if (item2 != null) {
                id = R.id.item3;
                FendeDexCentralBottomAppBarItem item3 = ViewBindings.findChildViewById(rootView, id);
                if (item3 != null) {
                    id = R.id.item4;
                    FendeDexLabeledBottomAppBarItem item4 = ViewBindings.findChildViewById(rootView, id);
                    if (item4 != null) {
                        id = R.id.item5;
                        FendeDexLabeledBottomAppBarItem item5 = ViewBindings.findChildViewById(rootView, id);
                        if (item5 != null) {
                            ConstraintLayout root = (ConstraintLayout) rootView;
                            return new MalakoffHumanisBottomAppBarBinding(root, root, item1, item2, item3, item4, item5);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
