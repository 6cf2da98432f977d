/*
 * Binds the error_technical_fragment layout: a LinearLayout root with an action Button, a close
 * ImageButton and title and subtitle TextViews. inflate creates the tree unattached, attaches it
 * by hand when asked and hands it to bind. bind finds the four children or throws naming the one
 * it missed.
 */
package com.fendedex.espaceclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

/** Binding of layout error_technical_fragment. */
public final class ErrorTechnicalFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button errorBt;
    public final ImageButton errorCloseButton;
    public final TextView errorSubTitle;
    public final TextView errorTitle;

    private ErrorTechnicalFragmentBinding(LinearLayout rootView, Button errorBt, ImageButton errorCloseButton,
            TextView errorSubTitle, TextView errorTitle) {
        this.rootView = rootView;
        this.errorBt = errorBt;
        this.errorCloseButton = errorCloseButton;
        this.errorSubTitle = errorSubTitle;
        this.errorTitle = errorTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument inflate exists, so callers must pass a parent (or null) and the
     * attach flag explicitly. A null parent with attachToParent true throws at addView.
     */
    public static ErrorTechnicalFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.error_technical_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Nested ifs do the work of a labelled break: each level runs only when the lookup above it
     * succeeded. Falling out at any depth reaches the throw with id set to the failed lookup.
     */
    public static ErrorTechnicalFragmentBinding bind(View rootView) {
        int id = R.id.errorBt;
        Button errorBt = ViewBindings.findChildViewById(rootView, id);
        if (errorBt != null) {
            id = R.id.errorCloseButton;
            ImageButton errorCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (errorCloseButton != null) {
                id = R.id.errorSubTitle;
                TextView errorSubTitle = ViewBindings.findChildViewById(rootView, id);
                if (errorSubTitle != null) {
                    id = R.id.errorTitle;
                    TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
                    if (errorTitle != null) {
                        // All four lookups must succeed before the root is cast to LinearLayout.
                        return new ErrorTechnicalFragmentBinding((LinearLayout) rootView, errorBt, errorCloseButton, errorSubTitle, errorTitle);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
