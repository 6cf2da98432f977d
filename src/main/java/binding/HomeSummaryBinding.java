package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fendedex.espaceclient.app.home.suivi.ItemTile;

/**
 * Binds whichever of several layouts shares this class. layoutVariant records which one, and the
 * View or Object fields hold that layout's own view types, so callers must cast them to match the
 * variant.
 */
public final class HomeSummaryBinding implements ViewBinding {
    // Selects which of the layouts sharing this binding class is wrapped.
    public final int layoutVariant;
    public final ViewGroup rootView;
    public final View miseEnPageGlobal;
    public final View miseEnPageGlobalInformation;
    public final View miseEnPageGlobalOperation;
    public final View miseEnPageGlobalScroll;
    public final Object miseEnPageViewPager;
    public final View miseEnPageGlobalTitle;

    /**
     * The caller supplies the variant and the views. Nothing checks that the root type matches the
     * variant, so a mismatch only fails later, in a root getter.
     */
    public HomeSummaryBinding(
        ViewGroup rootView,
        View miseEnPageGlobal,
        View miseEnPageGlobalInformation,
        View miseEnPageGlobalOperation,
        View miseEnPageGlobalScroll,
        Object miseEnPageViewPager,
        View miseEnPageGlobalTitle,
        int layoutVariant
    ) {
        this.layoutVariant = layoutVariant;
        this.rootView = rootView;
        this.miseEnPageGlobal = miseEnPageGlobal;
        this.miseEnPageGlobalInformation = miseEnPageGlobalInformation;
        this.miseEnPageGlobalOperation = miseEnPageGlobalOperation;
        this.miseEnPageGlobalScroll = miseEnPageGlobalScroll;
        this.miseEnPageViewPager = miseEnPageViewPager;
        this.miseEnPageGlobalTitle = miseEnPageGlobalTitle;
    }

    /**
     * Variant 3, whose root is a ConstraintLayout. The title is taken before the pager here, which
     * is not the order the fields are declared in.
     */
    public HomeSummaryBinding(
        ConstraintLayout rootView,
        ItemTile miseEnPageGlobal,
        ItemTile miseEnPageGlobalInformation,
        ItemTile miseEnPageGlobalOperation,
        HorizontalScrollView miseEnPageGlobalScroll,
        TextView miseEnPageGlobalTitle,
        ViewPager2 miseEnPageViewPager
    ) {
        this.layoutVariant = 3;
        this.rootView = rootView;
        this.miseEnPageGlobal = miseEnPageGlobal;
        this.miseEnPageGlobalInformation = miseEnPageGlobalInformation;
        this.miseEnPageGlobalOperation = miseEnPageGlobalOperation;
        this.miseEnPageGlobalScroll = miseEnPageGlobalScroll;
        this.miseEnPageGlobalTitle = miseEnPageGlobalTitle;
        this.miseEnPageViewPager = miseEnPageViewPager;
    }

    /**
     * Every branch casts, so calling this on a binding whose root is a NestedScrollView throws
     * ClassCastException.
     */
    public final ConstraintLayout getConstraintRoot() {
        int layoutVariant = this.layoutVariant;
        ViewGroup rootView = this.rootView;
        switch (layoutVariant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 2:
                return (ConstraintLayout) rootView;
            case 3:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * Casts whatever the variant is. Per getRoot, this is only valid for variants 1 and 4.
     */
    public final NestedScrollView getScrollRoot() {
        int layoutVariant = this.layoutVariant;
        ViewGroup rootView = this.rootView;
        switch (layoutVariant) {
            case 1:
                return (NestedScrollView) rootView;
            default:
                return (NestedScrollView) rootView;
        }
    }

    @Override
    public final View getRoot() {
        // Only variants 1 and 4 have a NestedScrollView root. Every other value, unknown ones
        // included, is treated as a ConstraintLayout.
        switch (layoutVariant) {
            case 0:
                return getConstraintRoot();
            case 1:
                return getScrollRoot();
            case 2:
                return getConstraintRoot();
            case 3:
                return getConstraintRoot();
            case 4:
                return getScrollRoot();
            default:
                return getConstraintRoot();
        }
    }
}
