/*
 * Binds professional_result_loading, whose one required child is loadingContent. bind looks it up
 * under the root and returns both as FrameLayouts, or throws a NullPointerException with
 * loadingContent's resource name if it is absent.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

/** Binding of professional_result_loading: the loader shown over the professional results. */
public final class ProfessionalResultLoadingBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout loadingContent;

    private ProfessionalResultLoadingBinding(FrameLayout rootView, FrameLayout loadingContent) {
        this.rootView = rootView;
        this.loadingContent = loadingContent;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Takes a root that is already inflated; ProfessionalResultActivityBinding calls it on its
     * loadingLayout view.
     */
    public static ProfessionalResultLoadingBinding bind(View rootView) {
        int id = R.id.loadingContent;
        FrameLayout loadingContent = ViewBindings.findChildViewById(rootView, id);
        if (loadingContent != null) {
            return new ProfessionalResultLoadingBinding((FrameLayout) rootView, loadingContent);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
