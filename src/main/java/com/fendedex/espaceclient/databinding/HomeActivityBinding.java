/*
 * Binds the home_activity layout: a CoordinatorLayout root holding a FragmentContainerView for the
 * navigation host and the custom bottom navigation bar. bind requires both children and otherwise
 * throws with the missing resource name.
 */
package com.fendedex.espaceclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.bottomNavigationBar.FendeDexBottomNavigationBar;
import com.fendedex.espaceclient.R;

/**
 * Binding of home_activity.xml: the home navigation host above the bottom bar.
 */
public final class HomeActivityBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final FragmentContainerView homeNavigationHost;
    /**
     * Found by id like the host. ViewBindings returns it through a generic cast, so a view of
     * another class under this id fails with ClassCastException at the assignment.
     */
    public final FendeDexBottomNavigationBar homeNavigationView;

    private HomeActivityBinding(CoordinatorLayout rootView, FragmentContainerView homeNavigationHost,
            FendeDexBottomNavigationBar homeNavigationView) {
        this.rootView = rootView;
        this.homeNavigationHost = homeNavigationHost;
        this.homeNavigationView = homeNavigationView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and stays
     * unattached.
     */
    public static HomeActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeActivityBinding bind(View rootView) {
        // The host is checked first; if it is missing, id still names it and the bar is never
        // looked up.
        int id = R.id.homeNavigationHost;
        FragmentContainerView homeNavigationHost = ViewBindings.findChildViewById(rootView, id);
        if (homeNavigationHost != null) {
            id = R.id.homeNavigationView;
            FendeDexBottomNavigationBar homeNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (homeNavigationView != null) {
                return new HomeActivityBinding((CoordinatorLayout) rootView, homeNavigationHost, homeNavigationView);
            }
        }
        // Built with string concatenation instead of concat, giving the same message text as the
        // other bindings.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
