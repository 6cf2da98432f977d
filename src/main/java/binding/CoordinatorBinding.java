/*
 * Wraps a layout whose root is a CoordinatorLayout in variant 0 and a ConstraintLayout in the
 * other variants, keeping two Object slots whose types depend on the variant. bind builds variant
 * 0 from a RecyclerView and a loader child, and the typed getters cast the slots back to the types
 * used by that variant.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;
import com.fendedex.espaceclient.binding.LoaderViewBinding;

public final class CoordinatorBinding implements ViewBinding {
    // Selects which of the layouts sharing this binding class is wrapped.
    public final int layoutVariant;
    public final ViewGroup rootView;
    public final Object layoutAjoutTitre;
    public final Object layoutAjoutDivider;

    public final ConstraintLayout getConstraintRoot() {
        int layoutVariant = this.layoutVariant;
        ViewGroup rootView = this.rootView;
        switch (layoutVariant) {
            case 1:
                return (ConstraintLayout) rootView;
            case 2:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    @Override
    public final View getRoot() {
        // Variant 0 casts straight to CoordinatorLayout; every other value goes through
        // getConstraintRoot, whose cases all perform the same ConstraintLayout cast.
        switch (layoutVariant) {
            case 0:
                return (CoordinatorLayout) rootView;
            case 1:
                return getConstraintRoot();
            case 2:
                return getConstraintRoot();
            default:
                return getConstraintRoot();
        }
    }

    public CoordinatorBinding(
        ViewGroup rootView,
        Object layoutAjoutTitre,
        Object layoutAjoutDivider,
        int layoutVariant
    ) {
        this.layoutVariant = layoutVariant;
        this.rootView = rootView;
        this.layoutAjoutTitre = layoutAjoutTitre;
        this.layoutAjoutDivider = layoutAjoutDivider;
    }

    /** Variant 0 (professional_list_fragment): the results list. */
    public final RecyclerView getExtraHolder() {
        // Throws ClassCastException if this binding was built for a variant whose first slot is
        // not a RecyclerView.
        return (RecyclerView) layoutAjoutTitre;
    }

    /** Variant 0: the loader shown while the first page loads. */
    public final LoaderViewBinding getProgressView() {
        return (LoaderViewBinding) layoutAjoutDivider;
    }

    /** Binds professional_list_fragment, the variant 0 layout. */
    public static CoordinatorBinding bind(View rootView) {
        int id = R.id.extraHolder;
        RecyclerView extraHolder = ViewBindings.findChildViewById(rootView, id);
        if (extraHolder != null) {
            id = R.id.progressView;
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView != null) {
                // The progress view is stored already wrapped by LoaderViewBinding.bind, which is
                // why getProgressView casts the slot to LoaderViewBinding rather than to a View.
                return new CoordinatorBinding((CoordinatorLayout) rootView, extraHolder, LoaderViewBinding.bind(progressView), 0);
            }
        }
        // Reached when either lookup fails. id still holds extraHolder if the list was absent, or
        // progressView if only the loader was absent, so the message names the first missing view.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
