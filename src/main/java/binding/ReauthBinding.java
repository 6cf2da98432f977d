/*
 * Gives typed access to the views of the reauth layout. inflate builds the view tree from
 * R.layout.reauth and passes it to bind. bind looks up each required child by id and either
 * returns a complete binding or throws naming the first id it could not find. The error-loader
 * child is wrapped through ViewLoginErrorLoaderBinding.bind, so its own children are resolved in
 * the same pass.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

/** Binding of layout reauth, the login sheet. */
public final class ReauthBinding implements ViewBinding {
    /**
     * Private; callers reach it through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    private final LinearLayout rootView;
    public final LinearLayout biometricGroup;
    public final Button biometricLoginButton;
    public final ViewFlipper containerLoginViewFlipper;
    public final Button goToFormLoginButton;
    public final ViewLoginErrorLoaderBinding viewLoginErrorLoader;

    private ReauthBinding(LinearLayout rootView, LinearLayout biometricGroup, Button biometricLoginButton,
            ViewFlipper containerLoginViewFlipper, Button goToFormLoginButton,
            ViewLoginErrorLoaderBinding viewLoginErrorLoader) {
        this.rootView = rootView;
        this.biometricGroup = biometricGroup;
        this.biometricLoginButton = biometricLoginButton;
        this.containerLoginViewFlipper = containerLoginViewFlipper;
        this.goToFormLoginButton = goToFormLoginButton;
        this.viewLoginErrorLoader = viewLoginErrorLoader;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ReauthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets the parent supply layout parameters without attaching. The
        // root is added by hand below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.reauth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReauthBinding bind(View rootView) {
        // id always holds the last id tried, so falling out of the nested ifs names the first
        // missing view. With biometricGroup found and biometricLoginButton absent, the message
        // names biometricLoginButton.
        int id = R.id.biometricGroup;
        LinearLayout biometricGroup = ViewBindings.findChildViewById(rootView, id);
        if (biometricGroup != null) {
            id = R.id.biometricLoginButton;
            Button biometricLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (biometricLoginButton != null) {
                id = R.id.containerLoginViewFlipper;
                ViewFlipper containerLoginViewFlipper = ViewBindings.findChildViewById(rootView, id);
                if (containerLoginViewFlipper != null) {
                    id = R.id.goToFormLoginButton;
                    Button goToFormLoginButton = ViewBindings.findChildViewById(rootView, id);
                    if (goToFormLoginButton != null) {
                        id = R.id.viewLoginErrorLoader;
                        View viewLoginErrorLoader = ViewBindings.findChildViewById(rootView, id);
                        if (viewLoginErrorLoader != null) {
                            // The root is cast last, after every child is found, so a root that is
                            // not a LinearLayout fails with ClassCastException rather than the
                            // missing-view error.
                            return new ReauthBinding((LinearLayout) rootView, biometricGroup, biometricLoginButton,
                                    containerLoginViewFlipper, goToFormLoginButton,
                                    ViewLoginErrorLoaderBinding.bind(viewLoginErrorLoader));
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
