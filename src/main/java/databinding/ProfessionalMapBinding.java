/*
 * Binds the views of professional_map to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up the map, then the loader, then the card, and wraps the last two,
 * which are included layouts, in their own bindings. The first view that is absent ends the lookup
 * with a NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import binding.ReservationDetailsBinding;
import com.fendedex.espaceclient.R;
import com.fendedex.espaceclient.binding.LoaderViewBinding;
import com.mapbox.maps.MapView;

/**
 * Binding of professional_map: the map of the results, the selected professional's card and the
 * loader.
 */
public final class ProfessionalMapBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final MapView mapView;
    public final LoaderViewBinding progressView;
    public final ReservationDetailsBinding viewProfessionalInfo;

    private ProfessionalMapBinding(FrameLayout rootView, MapView mapView, LoaderViewBinding progressView,
            ReservationDetailsBinding viewProfessionalInfo) {
        this.rootView = rootView;
        this.mapView = mapView;
        this.progressView = progressView;
        this.viewProfessionalInfo = viewProfessionalInfo;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ProfessionalMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it. Attaching happens in
        // the next step, and if attachToParent is true with a null parent, addView throws.
        View root = inflater.inflate(R.layout.professional_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfessionalMapBinding bind(View rootView) {
        // id always holds the id being sought, so the final throw names the first absent view. For
        // example, if mapView is found but progressView is not, the message names progressView.
        int id = R.id.mapView;
        MapView mapView = ViewBindings.findChildViewById(rootView, id);
        if (mapView != null) {
            id = R.id.progressView;
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView != null) {
                id = R.id.viewProfessionalInfo;
                View viewProfessionalInfo = ViewBindings.findChildViewById(rootView, id);
                if (viewProfessionalInfo != null) {
                    // The root is cast to FrameLayout, so a layout with a different root type
                    // throws ClassCastException here.
                    return new ProfessionalMapBinding((FrameLayout) rootView, mapView, LoaderViewBinding.bind(progressView),
                            ReservationDetailsBinding.bind(viewProfessionalInfo));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
