/*
 * Wraps the login sheet's error layout in a view binding. bind finds the close button under the
 * given root and keeps both views; if the button is absent, it throws an exception naming the
 * button's resource id.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

/** Binding of layout view_login_error_loader, included in the login sheet. */
public final class ViewLoginErrorLoaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button closeAppButton;

    private ViewLoginErrorLoaderBinding(LinearLayout rootView, Button closeAppButton) {
        this.rootView = rootView;
        this.closeAppButton = closeAppButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewLoginErrorLoaderBinding bind(View rootView) {
        int id = R.id.closeAppButton;
        Button closeAppButton = ViewBindings.findChildViewById(rootView, id);
        if (closeAppButton != null) {
            // The root is cast to LinearLayout, so binding any other root type throws
            // ClassCastException.
            return new ViewLoginErrorLoaderBinding((LinearLayout) rootView, closeAppButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
