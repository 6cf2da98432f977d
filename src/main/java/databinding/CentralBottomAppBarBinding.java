/*
 * Binds the central bottom bar item, a layout whose children go straight into the given parent.
 * The parent therefore serves as the binding's root, and the two icons are looked up under it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

/**
 * Binding of malakoff_humanis_central_bottom_app_bar_item (a merge layout: the parent is the root).
 */
public final class CentralBottomAppBarBinding implements ViewBinding {
    private final View rootView;
    public final ImageView bigIcon;
    public final ImageView smallIcon;

    public CentralBottomAppBarBinding(View rootView, ImageView bigIcon, ImageView smallIcon) {
        this.rootView = rootView;
        this.bigIcon = bigIcon;
        this.smallIcon = smallIcon;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CentralBottomAppBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflating with a parent and no attach flag adds the layout's children to that parent. So
        // parent must be non-null, and bind searches parent for the icons.
        inflater.inflate(R.layout.malakoff_humanis_central_bottom_app_bar_item, parent);
        return bind(parent);
    }

    /**
     * Works on any view that holds both icons below it. The id of the first absent icon ends up in
     * the exception message, and the second is not looked up if the first is missing.
     */
    public static CentralBottomAppBarBinding bind(View rootView) {
        int id = R.id.bigIcon;
        ImageView bigIcon = ViewBindings.findChildViewById(rootView, id);
        if (bigIcon != null) {
            id = R.id.smallIcon;
            ImageView smallIcon = ViewBindings.findChildViewById(rootView, id);
            if (smallIcon != null) {
                return new CentralBottomAppBarBinding(rootView, bigIcon, smallIcon);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
