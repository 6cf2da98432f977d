/*
 * View binding for the web page screen. inflate builds the layout and passes its root to bind.
 * bind looks up the web view, then the text view, and throws with the resource name of the first
 * one it cannot find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

/**
 * View binding of web_view_activity.xml: the page's web view and the text shown in its place.
 */
public final class WebViewActivityBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Both views are kept as plain View fields, although the constructor only accepts a WebView
     * and a TextView.
     */
    public final View innerLayout;
    public final View secondaryView;

    private WebViewActivityBinding(FrameLayout rootView, WebView innerLayout, TextView secondaryView) {
        this.rootView = rootView;
        this.innerLayout = innerLayout;
        this.secondaryView = secondaryView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static WebViewActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebViewActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand, so bind always receives the
        // layout's own root rather than the parent it was attached to.
        View root = inflater.inflate(R.layout.web_view_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebViewActivityBinding bind(View rootView) {
        int id = R.id.innerLayout;
        WebView innerLayout = ViewBindings.findChildViewById(rootView, id);
        if (innerLayout != null) {
            // id is reassigned before each lookup so the error names the view that was actually
            // missing: if the web view is found but the text view is absent, the message carries
            // secondaryView's name.
            id = R.id.secondaryView;
            TextView secondaryView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryView != null) {
                return new WebViewActivityBinding((FrameLayout) rootView, innerLayout, secondaryView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
