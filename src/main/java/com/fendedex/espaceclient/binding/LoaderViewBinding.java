/*
 * Wraps the loader layout's FrameLayout root and its Lottie animation view. bind finds the one
 * required child by id and throws NullPointerException with its resource name when it is absent.
 */
package com.fendedex.espaceclient.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fendedex.espaceclient.R;

/**
 * Binding of loader_view: the loading animation of a list or a screen.
 */
public final class LoaderViewBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LottieAnimationView animationView;

    private LoaderViewBinding(FrameLayout rootView, LottieAnimationView animationView) {
        this.rootView = rootView;
        this.animationView = animationView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LoaderViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added afterwards only when attachToParent is true, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.loader_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoaderViewBinding bind(View rootView) {
        // Only one view is required, so no labelled block is needed: id goes straight into the
        // message.
        int id = R.id.animationView;
        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
        if (animationView != null) {
            // The root is cast to FrameLayout, so the layout root must be one.
            return new LoaderViewBinding((FrameLayout) rootView, animationView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
