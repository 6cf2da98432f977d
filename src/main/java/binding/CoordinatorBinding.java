package binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The two layout fields are typed Object because their view type depends on the variant, so
 * callers must cast them.
 */
public final class CoordinatorBinding implements ViewBinding {
    // Selects which of the layouts sharing this binding class is wrapped.
    public final int layoutVariant;
    public final ViewGroup rootView;
    public final Object layoutAjoutTitre;
    public final Object layoutAjoutDivider;

    /**
     * Casts unconditionally. For variant 0 the root is a CoordinatorLayout, so this would throw
     * ClassCastException.
     */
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
        // Only variant 0 has a CoordinatorLayout root. Any other value, including an unknown one,
        // goes through getConstraintRoot.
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

    /**
     * The variant is taken as given and is not checked against the concrete type of rootView.
     */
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
}
